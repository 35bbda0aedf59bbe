// Stand-in for the IntelliJ Platform's EditorNotificationPanel (a banner with a text and a close button): only the members this project calls.
package com.intellij.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EditorNotificationPanel extends JPanel {
  private final JLabel label = new JLabel();
  private final JButton close = new JButton("\u00d7");

  public EditorNotificationPanel(Color background) {
    super(new BorderLayout());
    setBackground(background);
    add(label, BorderLayout.CENTER);
  }

  public void setText(String text) {
    label.setText(text);
  }

  @Override
  public void setToolTipText(String text) {
    label.setToolTipText(text);
  }

  /** Shows the close button, which runs the action. */
  public void setCloseAction(Runnable action) {
    close.addActionListener(e -> action.run());
    add(close, BorderLayout.EAST);
  }

  public enum Status { Info, Success, Warning, Error, Promo }
}
