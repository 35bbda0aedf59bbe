package com.norsarix.bridge.stats;

// The step of the dialog an event happened in.
public enum EventContext {
  LoginDialog, TrialWizard
}
