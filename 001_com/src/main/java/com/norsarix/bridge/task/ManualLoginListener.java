package com.norsarix.bridge.task;

import javax.swing.SwingUtilities;

// Where the token is typed by hand, a new session lays the panel out again (its hint and field change).
final class ManualLoginListener implements EventSource.Listener {
  private final LoginPanel panel;

  ManualLoginListener(LoginPanel panel) {
    this.panel = panel;
  }

  @Override
  public void sessionStarted(CancellableFutureTask session) {
    SwingUtilities.invokeLater(panel::revalidate);
  }
}
