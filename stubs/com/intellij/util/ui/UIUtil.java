// Stand-in for the IntelliJ Platform's UIUtil: only the members this project calls.
package com.intellij.util.ui;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public final class UIUtil {
  public static void drawImage(Graphics g, Image image, int x, int y, ImageObserver observer) {
    g.drawImage(image, x, y, observer);
  }

  /** The component and all it contains, as a tree. */
  public static com.intellij.util.containers.JBTreeTraverser<java.awt.Component> uiTraverser(java.awt.Component root) {
    return new com.intellij.util.containers.JBTreeTraverser<>(root, c ->
        c instanceof java.awt.Container container ? java.util.Arrays.asList(container.getComponents()) : java.util.List.of());
  }

  /** Lays out the component and everything inside it. */
  public static void layoutRecursively(java.awt.Component component) {
    for (java.awt.Component c : uiTraverser(component).preOrderDfsTraversal()) c.doLayout();
  }

  /** The colour with the given alpha (0 to 255). */
  public static java.awt.Color toAlpha(java.awt.Color color, int alpha) {
    return new java.awt.Color(color.getRed(), color.getGreen(), color.getBlue(), Math.max(0, Math.min(255, alpha)));
  }

  public static void setCursor(java.awt.Component component, java.awt.Cursor cursor) {
    if (component.getCursor() != cursor) component.setCursor(cursor);
  }

  /** Runs the action now on the UI thread, else later on it. */
  public static void invokeLaterIfNeeded(Runnable runnable) {
    if (javax.swing.SwingUtilities.isEventDispatchThread()) runnable.run();
    else javax.swing.SwingUtilities.invokeLater(runnable);
  }
}
