package com.H.h.H.dialog;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

// A modal message with a choice of buttons; its exit code is the index of the button pressed (-1: closed).
class MessageDialog {
  private final Component parent;
  private final String message;
  private final String title;
  private final String[] options;
  private final int defaultOption;
  private final Icon icon;
  private int exitCode = -1;

  MessageDialog(Component parent, String message, String title, String[] options, int defaultOption, Icon icon) {
    this.parent = parent;
    this.message = message;
    this.title = title;
    this.options = options;
    this.defaultOption = defaultOption;
    this.icon = icon;
  }

  void show() {
    exitCode = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, icon,
        options, options[defaultOption]);
  }

  int getExitCode() {
    return exitCode;
  }
}
