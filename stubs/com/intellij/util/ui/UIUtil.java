// Stand-in for the IntelliJ Platform's UIUtil: only the members this project calls.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import javax.swing.UIManager;

public final class UIUtil {
  // The light theme is in use here.
  public static boolean isUnderDarcula() {
    return false;
  }

  public static java.awt.Color getListBackground() {
    java.awt.Color color = javax.swing.UIManager.getColor("List.background");
    return color != null ? color : java.awt.Color.white;
  }

  public static java.awt.Color getListBackground(boolean selected, boolean focused) {
    if (!selected) return getListBackground();
    java.awt.Color color = javax.swing.UIManager.getColor("List.selectionBackground");
    return color != null ? color : new java.awt.Color(0xD5E1FF);
  }

  public static java.awt.Color getListForeground(boolean selected, boolean focused) {
    java.awt.Color color = javax.swing.UIManager.getColor(selected ? "List.selectionForeground" : "List.foreground");
    return color != null ? color : java.awt.Color.black;
  }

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

  public static javax.swing.JRootPane getRootPane(java.awt.Component component) {
    return javax.swing.SwingUtilities.getRootPane(component);
  }
}
