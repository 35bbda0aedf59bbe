package com.intellij.ide.J.S;

import com.intellij.openapi.ui.DialogWrapper;
import javax.swing.JComponent;

/** The licence dialog for one product: its panel in a dialog. */
final class o extends DialogWrapper {
  private final com.intellij.ide.J.S.J.J9 panel;
  final A context;

  o(long key, com.intellij.ide.J.S.J.J9 panel, A context) {
    super(null, true);
    this.panel = panel;
    this.context = context;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return panel;
  }
}
