package com.intellij.ide.J.J;

import java.util.function.Supplier;

/** What a licence session ({@link JS}) starts with: the value its start yields. */
public class HA {
  private final Supplier<?> start;

  public HA(Supplier<?> start) {
    this.start = start;
  }

  Object get() {
    return start.get();
  }
}
