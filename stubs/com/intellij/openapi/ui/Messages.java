// Stand-in for the IntelliJ Platform's Messages: only the members this project calls; plain Swing option panes. Without a display the error dialog is kept in SHOWN instead of shown.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public final class Messages {
  public static final List<String> SHOWN = new CopyOnWriteArrayList<>();

  public static void showErrorDialog(String message, String title) {
    if (GraphicsEnvironment.isHeadless()) SHOWN.add(title + ": " + message);
    else JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
  }

  public static Icon getErrorIcon() {
    return UIManager.getIcon("OptionPane.errorIcon");
  }

  public static void showMessageDialog(Component parent, String message, String title, Icon icon) {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE, icon);
  }

  public static int showDialog(Component parent, String message, String title, String[] options, int defaultOption, Icon icon) {
    return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, icon,
        options, options[defaultOption]);
  }

  public static final int OK = 0;

  public static Icon getWarningIcon() {
    return UIManager.getIcon("OptionPane.warningIcon");
  }

  /** OK or Cancel; without a display the question is kept in SHOWN and answered Cancel. */
  public static int showOkCancelDialog(Project project, String message, String title, String okText, String cancelText, Icon icon) {
    if (GraphicsEnvironment.isHeadless()) {
      SHOWN.add(title + ": " + message);
      return OK + 1;
    }
    String[] options = {okText, cancelText};
    return JOptionPane.showOptionDialog(null, message, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, icon, options, options[0]);
  }

  /** OK or Cancel with a "do not ask again" box whose choice the option remembers; without a display, kept in SHOWN and answered Cancel. */
  public static int showOkCancelDialog(Project project, String message, String title, String okText, String cancelText, Icon icon,
                                       DoNotAskOption doNotAskOption) {
    if (GraphicsEnvironment.isHeadless()) {
      SHOWN.add(title + ": " + message);
      return OK + 1;
    }
    javax.swing.JCheckBox box = new javax.swing.JCheckBox(doNotAskOption.getDoNotShowMessage());
    String[] options = {okText, cancelText};
    int exitCode = JOptionPane.showOptionDialog(null, new Object[]{message, box}, title, JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.WARNING_MESSAGE, icon, options, options[0]);
    doNotAskOption.rememberChoice(box.isSelected(), exitCode);
    return exitCode;
  }
}
