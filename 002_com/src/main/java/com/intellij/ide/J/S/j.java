package com.intellij.ide.J.S;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import javax.swing.JComponent;
import javax.swing.JLabel;

/** A dialog with a message about the selected product's licence. */
final class j extends DialogWrapper {
  private final String message;

  j(String message, long key) {
    super((Project) null, false);
    this.message = message;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(message);
  }
}
