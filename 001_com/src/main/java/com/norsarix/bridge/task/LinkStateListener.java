package com.norsarix.bridge.task;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

// The "back" link shows while a session that can be cancelled runs.
final class LinkStateListener implements EventSource.Listener {
  private final LoginPanel panel;
  private final JComponent link;

  LinkStateListener(LoginPanel panel, JComponent link) {
    this.panel = panel;
    this.link = link;
  }

  @Override
  public void sessionStarted(CancellableFutureTask session) {
    SwingUtilities.invokeLater(() -> link.setVisible(session.isCancelable()));
  }
}
