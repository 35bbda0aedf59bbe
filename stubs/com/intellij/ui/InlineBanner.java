// Stand-in for the IntelliJ Platform's InlineBanner (a message box with actions and a close button): only the members
// this project calls.
package com.intellij.ui;

import java.awt.FlowLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InlineBanner extends JPanel {
  private final EditorNotificationPanel.Status status;
  private final JButton closeButton = new JButton("\u00d7");
  private Runnable closeAction;

  public InlineBanner(String message, EditorNotificationPanel.Status status) {
    super(new FlowLayout(FlowLayout.LEFT));
    // The status is only stored; the platform banner also takes its colours and icon from it.
    this.status = status;
    add(new JLabel(message));
    closeButton.addActionListener(e -> {
      setVisible(false);
      if (closeAction != null) closeAction.run();
    });
    closeButton.setVisible(false);
    add(closeButton);
  }

  public InlineBanner addAction(String name, Runnable action) {
    JButton button = new JButton(name);
    button.addActionListener(e -> action.run());
    add(button, getComponentCount() - 1);
    return this;
  }

  public InlineBanner setCloseAction(Runnable action) {
    closeAction = action;
    return this;
  }

  public InlineBanner showCloseButton(boolean visible) {
    closeButton.setVisible(visible);
    return this;
  }

  public EditorNotificationPanel.Status getStatus() {
    return status;
  }
}
