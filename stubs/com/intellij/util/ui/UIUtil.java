// Stand-in for the IntelliJ Platform's UIUtil: only the members this project calls.
package com.intellij.util.ui;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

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
}
