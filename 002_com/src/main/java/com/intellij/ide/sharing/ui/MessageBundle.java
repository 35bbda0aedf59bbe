package com.intellij.ide.sharing.ui;

import javax.swing.JPanel;

/** A message a wizard step shows; the class also holds the string flow state the step panels' control flow reads. */
class MessageBundle extends JPanel {
  private static String marker;

  static String marker() {
    return marker;
  }
}
