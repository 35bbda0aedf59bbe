package com.intellij.ide.J.S;

import com.intellij.openapi.ui.DialogWrapper;
import javax.swing.JComponent;

/** The licence dialog for several products: the licence panel in a dialog. */
final class D extends DialogWrapper {
  private final com.intellij.ide.J.S.J.n panel;
  final A context;

  D(com.intellij.ide.J.S.J.n panel, A context, long key) {
    super(null, true);
    this.panel = panel;
    this.context = context;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return (JComponent) panel;
  }
}
