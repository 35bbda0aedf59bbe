package com.norsarix.bridge.task;

import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import javax.swing.JTextField;

// Gives the sign-in panel's text field its look: a larger font, centred text, room around it.
final class FieldStyler {
  private FieldStyler() {
  }

  static void apply(JTextField field) {
    field.setFont(JBFont.regular().biggerOn(2));
    field.setHorizontalAlignment(JTextField.CENTER);
    field.setBorder(JBUI.Borders.empty(6, 8));
  }
}
