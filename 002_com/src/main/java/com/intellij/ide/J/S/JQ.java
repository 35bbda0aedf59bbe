package com.intellij.ide.J.S;

/** The obfuscator's guard array this package tests against null; none is set, so the plain path runs. */
final class JQ {
  private static int[] guard;

  static int[] J() {
    return guard;
  }
}
