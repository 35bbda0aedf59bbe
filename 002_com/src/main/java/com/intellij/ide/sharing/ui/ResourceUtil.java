package com.intellij.ide.sharing.ui;

/** The string flow state the options panels' control flow reads. */
final class ResourceUtil {
  private static String mode;

  static String currentMode() {
    return mode;
  }
}
