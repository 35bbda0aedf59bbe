package com.jetbrains.ls.responses;

/** The licence server's answer to a trial request; a refused trial names its {@link TrialRejectedReason}. */
public class ObtainTrialResponse extends AbstractResponse {
}
