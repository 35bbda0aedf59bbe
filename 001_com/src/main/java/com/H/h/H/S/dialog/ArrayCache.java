package com.H.h.H.S.dialog;

// The obfuscator's guard array the licence dialogs test against null; set at class load.
final class ArrayCache {
  private static final int[] guard = new int[0];

  static int[] get() {
    return guard;
  }
}
