// Stand-in for the IntelliJ Platform's InProductNotificationDialog: only the members this project calls. It shows the
// notification with the given id on the screen where there is one.
package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;
import java.awt.GraphicsEnvironment;
import javax.swing.JOptionPane;

public class InProductNotificationDialog {
  private final int notificationId;

  public InProductNotificationDialog(Project project, int notificationId, long shownAt) {
    this.notificationId = notificationId;
  }

  /** Dialogs can be shown only where there is a screen. */
  public static boolean enabled() {
    return !GraphicsEnvironment.isHeadless();
  }

  public void show() {
    JOptionPane.showMessageDialog(null, "Notification " + notificationId);
  }

  /** The dialog offers no action beyond closing. */
  public void handleAction() {
  }
}
