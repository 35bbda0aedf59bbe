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
