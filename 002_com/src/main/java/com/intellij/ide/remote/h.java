package com.intellij.ide.remote;

/** The obfuscator's flow switch {@link R} reads: off, so every check runs in full. */
final class h {
  static boolean H() {
    return false;
  }
}
