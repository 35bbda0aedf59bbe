package com.intellij.ide.J.S;

/** Shows the licence dialogs for a dialog context ({@link Je} does). */
public interface JY {
  void J(long key, A context);
}
