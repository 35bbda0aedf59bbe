// Stand-in for the IntelliJ Platform's DialogWrapper: only the members this project calls.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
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

  // Shows the content in a dialog window (modal unless set otherwise).
  public void show() {
    JDialog dialog = new JDialog((Frame) null, modal);
    dialog.setContentPane(contentPane);
    dialog.pack();
    dialog.setVisible(true);
  }
}
