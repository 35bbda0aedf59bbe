package com.intellij.ide.J.S;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import javax.swing.JComponent;

/** The licence dialog: a licence panel in a dialog (for one product, {@code S.J.J9}). */
class o extends DialogWrapper {
  private final JComponent panel;
  final A context;

  o(long key, JComponent panel, A context) {
    super((Project) null, true);
    this.panel = panel;
    this.context = context;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return panel;
  }
}
