package com.intellij.ide.J.J;

/** A licence check failed. */
public class i extends RuntimeException {
  public i() {
  }

  public i(String message) {
    super(message);
  }
}
