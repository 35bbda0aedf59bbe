// Stand-in for the IntelliJ Platform's UIUtil: only the members this project calls.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import javax.swing.UIManager;

public final class UIUtil {
  public static void drawImage(Graphics g, Image image, int x, int y, ImageObserver observer) {
    g.drawImage(image, x, y, observer);
  }

  public static Color getLabelDisabledForeground() {
    Color color = UIManager.getColor("Label.disabledForeground");
    return color != null ? color : Color.GRAY;
  }

  /** CSS rules giving the body the font and colour, and links the link colour. */
  public static String getCssFontDeclaration(Font font, Color foreground, Color linkColor, String liImg) {
    StringBuilder css = new StringBuilder("body, div, td, p {font-family:").append(font.getFamily())
      .append("; font-size:").append(font.getSize()).append("pt;");
    if (foreground != null) css.append(" color:#").append(com.intellij.ui.ColorUtil.toHex(foreground)).append(';');
    css.append('}');
    if (linkColor != null) css.append(" a {color:#").append(com.intellij.ui.ColorUtil.toHex(linkColor)).append(";}");
    return css.toString();
  }
}
