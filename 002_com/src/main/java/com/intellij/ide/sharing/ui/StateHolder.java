package com.intellij.ide.sharing.ui;

/** The string flow state the licence panels' control flow sets. */
final class StateHolder {
  private static String state;

  static void setState(String value) {
    state = value;
  }
}
