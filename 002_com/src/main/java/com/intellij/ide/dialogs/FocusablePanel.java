package com.intellij.ide.dialogs;

import java.awt.Graphics;
import javax.swing.Icon;
import javax.swing.JPanel;

/** A panel that takes the keyboard focus when pressed (see {@link FocusMouseListener}). */
public class FocusablePanel extends JPanel {
  private Icon icon;

  /** The icon the panel shows; it is painted anew. */
  public void setIcon(Icon icon) {
    this.icon = icon;
    repaint();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (icon != null) icon.paintIcon(this, g, (getWidth() - icon.getIconWidth()) / 2, (getHeight() - icon.getIconHeight()) / 2);
  }
}
