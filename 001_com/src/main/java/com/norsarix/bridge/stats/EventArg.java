package com.norsarix.bridge.stats;

// Which licence dialog an event comes from.
public enum EventArg {
  LoginDialog, StartTrialDialog
}
