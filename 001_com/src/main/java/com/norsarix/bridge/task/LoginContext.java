package com.norsarix.bridge.task;

// Where the sign-in panel is shown: the plain sign-in, or the one that takes a token typed by hand.
public enum LoginContext {
  SimpleLoginContext, ManualLoginContext;

  // The header over the panel: the user it signs in.
  String headerText(String userName, long key) {
    return userName;
  }

  // The card shown first: the one of the source's sign-in state.
  String cardName(long key, EventSource source) {
    return source.getLoginState().name();
  }
}
