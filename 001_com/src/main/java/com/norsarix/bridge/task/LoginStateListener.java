package com.norsarix.bridge.task;

// A new sign-in session ends the wait for the last one's confirmation and starts waiting for its own.
final class LoginStateListener implements EventSource.Listener {
  private final LoginPanel panel;

  LoginStateListener(LoginPanel panel) {
    this.panel = panel;
  }

  @Override
  public void sessionStarted(CancellableFutureTask session) {
    if (panel.state != null) {
      panel.state.cancelFuture(0L);
    }
    panel.state = panel.controller instanceof EventSourceImpl ? new LoginStateHolder((EventSourceImpl) panel.controller) : null;
  }
}
