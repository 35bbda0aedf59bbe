package com.norsarix.bridge.task;

import com.H.h.H.license.ConsentSource;
import com.plugin.ide.core.registration.LoginInfo;

import java.util.concurrent.Executor;

// Runs the licence tasks of one place in the UI on its executor, and tells its sign-in state.
// There is no account service here: nobody is signed in.
public class EventSourceImpl implements EventSource {
  final Executor executor;
  final ConsentSource source;
  private final LoginState state = LoginState.LOGGED_OUT;

  public EventSourceImpl(Executor executor, ConsentSource source) {
    this.executor = executor;
    this.source = source;
  }

  @Override
  public LoginState getLoginState() {
    return state;
  }

  @Override
  public LoginInfo getLoginInfo() {
    return state::name;
  }
}
