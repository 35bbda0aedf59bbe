package com.intellij.ide.licensing;

/** The string-array flow state the licence panels' control flow reads. */
public final class LicenseContext {
  private static String[] license;

  public static String[] getLicense() {
    return license;
  }
}
