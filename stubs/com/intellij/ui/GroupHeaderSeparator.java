// Stand-in for the IntelliJ Platform's GroupHeaderSeparator (a list group's caption over a line): only the members
// this project calls.
package com.intellij.ui;

import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class GroupHeaderSeparator extends JLabel {
  private boolean hideLine;

  public GroupHeaderSeparator(Insets labelInsets) {
    setBorder(new EmptyBorder(labelInsets));
  }

  public void setCaption(String caption) {
    setText(caption);
  }

  public void setHideLine(boolean hideLine) {
    this.hideLine = hideLine;
    repaint();
  }

  public void setCaptionCentered(boolean centered) {
    setHorizontalAlignment(centered ? SwingConstants.CENTER : SwingConstants.LEADING);
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (!hideLine) {
      g.setColor(JBColor.border());
      g.drawLine(0, 0, getWidth(), 0);
    }
  }
}
