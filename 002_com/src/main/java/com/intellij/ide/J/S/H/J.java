package com.intellij.ide.J.S.H;

/** The renderer of the licence list in {@link K}, drawn from the dialog's model. */
class J {
  final com.intellij.ide.J.S.l model;

  J(com.intellij.ide.J.S.l model, long key) {
    this.model = model;
  }
}
