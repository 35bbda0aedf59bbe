package com.intellij.ide.J.J;

/** What a request entry ({@link JJ}) is matched against: a value. */
public class HB {
  final String value;

  public HB(String value) {
    this.value = value;
  }
}
