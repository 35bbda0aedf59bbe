package com.intellij.ide.J.S;

import javax.swing.JComponent;

/** The licence dialog for several products: the licence panel ({@code S.J.n}) in a dialog. */
final class D extends o {
  D(com.intellij.ide.J.S.J.n panel, A context, long key) {
    super(key, (JComponent) panel, context);
  }
}
