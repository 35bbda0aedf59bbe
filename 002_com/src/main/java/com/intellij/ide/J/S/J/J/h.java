package com.intellij.ide.J.S.J.J;

/** A product page that carries a handle; the dialog reads its item from it. */
public interface h extends com.intellij.ide.J.S.J.R {
}
