package com.intellij.ide.J.J;

/** A token text of a licence entry ({@link k}), parsed. */
public class JF {
  final String text;

  public JF(String text) {
    this.text = text;
  }
}
