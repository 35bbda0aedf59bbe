// Stand-in for the IntelliJ Platform's DialogWrapper: only the members this project calls.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class DialogWrapper {
  private final JPanel contentPane = new JPanel(new BorderLayout());

  protected DialogWrapper(Project project, boolean canBeParent) {
  }

  protected abstract JComponent createCenterPanel();

  // Lays the dialog's content out from its center panel.
  protected void init() {
    contentPane.add(createCenterPanel(), BorderLayout.CENTER);
  }

  public void setSize(int width, int height) {
    contentPane.setPreferredSize(new Dimension(width, height));
  }

  // Shows the content modally with an OK button that runs doOKAction; there is nothing to show on a machine without a screen.
  public void show() {
    if (GraphicsEnvironment.isHeadless()) {
      return;
    }
    JDialog dialog = new JDialog((java.awt.Frame)null, true);
    JButton ok = new JButton("OK");
    ok.addActionListener(e -> {
      doOKAction();
      dialog.dispose();
    });
    dialog.getContentPane().add(contentPane, BorderLayout.CENTER);
    dialog.getContentPane().add(ok, BorderLayout.SOUTH);
    dialog.pack();
    dialog.setVisible(true);
  }

  protected void doOKAction() {
  }
}
