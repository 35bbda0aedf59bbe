// Stand-in for the IntelliJ Platform's Messages: only the members this project calls. Without a display the dialog is kept in SHOWN instead of shown.
package com.intellij.openapi.ui;

import java.awt.GraphicsEnvironment;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JOptionPane;

public final class Messages {
  public static final List<String> SHOWN = new CopyOnWriteArrayList<>();

  public static void showErrorDialog(String message, String title) {
    if (GraphicsEnvironment.isHeadless()) SHOWN.add(title + ": " + message);
    else JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
  }
}
