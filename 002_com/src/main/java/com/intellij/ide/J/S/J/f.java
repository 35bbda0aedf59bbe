package com.intellij.ide.J.S.J;

/** A licence page that loads its entries when shown. */
public interface f {
  void p();
}
