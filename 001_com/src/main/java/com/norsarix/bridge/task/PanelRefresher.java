/*
 * Hides the expired-session line as each sign-in session starts, then lays the panel out again so
 * the freed space is reclaimed.
 */
package com.norsarix.bridge.task;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

// The "session expired" line hides once a new session starts.
final class PanelRefresher implements EventSource.Listener {
  private final LoginPanel panel;
  private final JComponent expiredBox;

  PanelRefresher(LoginPanel panel, JComponent expiredBox) {
    this.panel = panel;
    this.expiredBox = expiredBox;
  }

  @Override
  public void sessionStarted(CancellableFutureTask session) {
    // invokeLater runs the Swing changes on the event thread, whichever thread reports the
    // session.
    SwingUtilities.invokeLater(() -> {
      expiredBox.setVisible(false);
      panel.revalidate();
    });
  }
}
