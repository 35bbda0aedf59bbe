// Stand-in for the IntelliJ Platform's DialogWrapper: only the members this project calls.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;
import java.awt.BorderLayout;
import java.awt.Dimension;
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
}
