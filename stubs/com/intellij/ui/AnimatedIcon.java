// Stand-in for the IntelliJ Platform's AnimatedIcon (the progress spinner): only the members this project calls.
package com.intellij.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

public class AnimatedIcon implements Icon {
  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    g.setColor(Color.GRAY);
    g.drawOval(x + 2, y + 2, 12, 12);
  }

  @Override
  public int getIconWidth() { return 16; }

  @Override
  public int getIconHeight() { return 16; }

  public static class Default extends AnimatedIcon {
    public static final Default INSTANCE = new Default();
  }
}
