package com.intellij.ide.J;

/** Element type of the flow-state arrays the obfuscated classes read from LightweightException's pool. */
public final class B {

  private static String[] strings;

  // The string-array flow state of the codec classes.
  public static void J(String[] value) {
    strings = value;
  }

  public static String[] J() {
    return strings;
  }
}
