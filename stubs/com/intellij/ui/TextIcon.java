// Stand-in for the IntelliJ Platform's TextIcon: only the members this project calls. An icon that paints a text.
package com.intellij.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import javax.swing.Icon;

public class TextIcon implements Icon {
  private final String text;
  private final Font font;

  public TextIcon(String text, Font font) {
    this.text = text;
    this.font = font;
  }

  private FontMetrics metrics() {
    return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics().getFontMetrics(font);
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    g.setFont(font);
    g.drawString(text, x, y + metrics().getAscent());
  }

  @Override
  public int getIconWidth() {
    return metrics().stringWidth(text);
  }

  @Override
  public int getIconHeight() {
    return metrics().getHeight();
  }
}
