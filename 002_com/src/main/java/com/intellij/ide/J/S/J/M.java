package com.intellij.ide.J.S.J;

import com.intellij.ide.J.S.A;
import com.intellij.ide.J.S.JG;

/** A licence page for one product: the product, dialog context, session controller and client session it serves. */
public abstract class M extends d {
  protected final com.intellij.ide.J.f product;
  protected final A context;
  protected final com.intellij.ide.J.R.m target;

  protected M(com.intellij.ide.J.f product, A context, com.intellij.ide.J.R.m target, JG session, long key) {
    super(session, key);
    this.product = product;
    this.context = context;
    this.target = target;
  }
}
