package com.norsarix.bridge.task;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

// A new session starts with the token field empty.
final class FieldWatcher implements EventSource.Listener {
  private final JTextField field;

  FieldWatcher(LoginPanel panel, JTextField field) {
    this.field = field;
  }

  @Override
  public void sessionStarted(CancellableFutureTask session) {
    SwingUtilities.invokeLater(() -> field.setText(""));
  }
}
