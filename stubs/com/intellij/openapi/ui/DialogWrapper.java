// Stand-in for the IntelliJ Platform's DialogWrapper: only the members this project calls.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

public abstract class DialogWrapper {
  private final JPanel contentPane = new JPanel(new BorderLayout());
  private boolean modal = true;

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

  public void pack() {
    contentPane.setSize(contentPane.getPreferredSize());
  }

  public Dimension getSize() {
    return contentPane.getSize();
  }

  public void setModal(boolean modal) {
    this.modal = modal;
  }

  // Shows the content in a dialog (modal unless set otherwise) with an OK button that runs doOKAction; there is nothing to show on a machine without a screen.
  public void show() {
    if (GraphicsEnvironment.isHeadless()) {
      return;
    }
    JDialog dialog = new JDialog((Frame) null, modal);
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
