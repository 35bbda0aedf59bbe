package com.intellij.ide.J.J;

/** A licence entry was refused without a reason. */
public class p extends i {
  public p() {
  }
}
