/*
 * Builders for the Swing parts of the licence panels; the panel and radio button are made
 * non-opaque so the parent's background shows through them.
 */
package com.intellij.ide.sharing.ui;

import com.intellij.ui.components.JBPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/** The parts the licence panels are made of. */
final class LicenseComponents {
  static JBPanel<?> createLicensePanel(long key) {
    JBPanel<?> panel = new JBPanel<>();
    panel.setOpaque(false);
    return panel;
  }

  static JRadioButton createRadioButton(String text, long key) {
    JRadioButton button = new JRadioButton(text);
    button.setOpaque(false);
    return button;
  }

  static JSeparator createSeparator(boolean horizontal, char keyHigh, int keyMid, int keyLow) {
    // true gives SwingConstants.HORIZONTAL and false gives VERTICAL.
    return new JSeparator(horizontal ? SwingConstants.HORIZONTAL : SwingConstants.VERTICAL);
  }
}
