package com.intellij.ide.J;

/** The check a product ({@link p#J()}) makes of one of its licence entries. */
public interface n {
  boolean J(com.intellij.J.H.I entry);
}
