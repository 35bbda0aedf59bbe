/*
 * Holds the colour for the sign-in panel's notes, plus a helper that makes a button with one
 * listener.
 */
package com.norsarix.bridge.task;

import com.intellij.ui.JBColor;

import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.JButton;

// Makes the sign-in panel's buttons; the colour of its notes.
final class ButtonFactory {
  /**
   * Uses the theme's Label.infoForeground colour, falling back to the given RGB value when the
   * theme defines none.
   */
  static final Color NOTE_FOREGROUND = JBColor.namedColor("Label.infoForeground", new Color(0x6C707E));

  private ButtonFactory() {
  }

  /**
   * key is ignored; the action is the button's only listener.
   */
  static JButton create(String text, long key, ActionListener action) {
    JButton button = new JButton(text);
    button.addActionListener(action);
    return button;
  }
}
