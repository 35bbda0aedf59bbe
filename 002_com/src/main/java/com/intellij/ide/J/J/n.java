package com.intellij.ide.J.J;

/** A licence entry was refused, with the reason. */
public class n extends i {
  public n(String message) {
    super(message);
  }
}
