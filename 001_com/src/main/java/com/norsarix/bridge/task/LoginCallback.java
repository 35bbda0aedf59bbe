package com.norsarix.bridge.task;

// Takes each sign-in session the source starts as the panel's current one.
final class LoginCallback implements EventSource.Listener {
  private final LoginPanel panel;

  LoginCallback(LoginPanel panel) {
    this.panel = panel;
  }

  @Override
  public void sessionStarted(CancellableFutureTask session) {
    panel.session = session;
  }
}
