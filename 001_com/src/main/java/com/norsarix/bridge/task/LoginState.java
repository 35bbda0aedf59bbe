package com.norsarix.bridge.task;

// Whether someone is signed in to the account.
public enum LoginState {
  LOGGED_IN, LOGGED_OUT
}
