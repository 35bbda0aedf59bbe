// Stand-in for the IntelliJ Platform's UIUtil: only the members this project calls.
package com.intellij.util.ui;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public final class UIUtil {
  public static void drawImage(Graphics g, Image image, int x, int y, ImageObserver observer) {
    g.drawImage(image, x, y, observer);
  }

  /** Marks the component as (not) focused for painting, as a client property. */
  public static void markAsFocused(javax.swing.JComponent component, boolean value) {
    component.putClientProperty("JComponent.focused", value ? Boolean.TRUE : null);
  }
}
