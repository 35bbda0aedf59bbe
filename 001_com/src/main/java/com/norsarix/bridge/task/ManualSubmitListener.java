package com.norsarix.bridge.task;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

// A session waiting for a typed token: its description becomes the hint, and the field and its button take input.
final class ManualSubmitListener implements EventSource.Listener {
  private final LoginPanel panel;
  private final JEditorPane hint;
  private final JTextField field;
  private final JButton button;

  ManualSubmitListener(LoginPanel panel, JEditorPane hint, JTextField field, JButton button) {
    this.panel = panel;
    this.hint = hint;
    this.field = field;
    this.button = button;
  }

  @Override
  public void sessionStarted(CancellableFutureTask session) {
    String description = session.getDescription(0L);
    SwingUtilities.invokeLater(() -> {
      hint.setText(description);
      field.setEnabled(true);
      button.setEnabled(true);
      panel.revalidate();
    });
  }
}
