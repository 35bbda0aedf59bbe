package com.plugin.ide.core.registration;

// Who is signed in to the account, and the state of the sign-in.
public interface LoginInfo {
  String getState();
}
