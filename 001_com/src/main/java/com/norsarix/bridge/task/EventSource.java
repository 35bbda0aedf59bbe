package com.norsarix.bridge.task;

import com.plugin.ide.core.registration.LoginInfo;

// The account sign-in a licence dialog listens to.
public interface EventSource {
  LoginInfo getLoginInfo();

  LoginState getLoginState();
}
