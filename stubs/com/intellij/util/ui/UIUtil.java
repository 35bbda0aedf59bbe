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

  /** Marks the component as (not) focused for painting, as a client property. */
  public static void markAsFocused(javax.swing.JComponent component, boolean value) {
    component.putClientProperty("JComponent.focused", value ? Boolean.TRUE : null);
  }

  /** The character put before a text's mnemonic letter. */
  public static final char MNEMONIC = 0x1B;

  /** Where the mnemonic letter of the text is, -1 for none. */
  public static int getDisplayMnemonicIndex(String text) {
    int index = text.indexOf(MNEMONIC);
    return index < 0 ? -1 : index;
  }

  public static String removeMnemonic(String text) {
    return text.replace(String.valueOf(MNEMONIC), "");
  }
}
