package com.jetbrains.ls.responses;

/** Why the licence server refused a trial; read by name only (the reasons it names are not known here). */
public enum TrialRejectedReason {
}
