// Stand-in for the IntelliJ Platform's EnvironmentUtil: only the members this project calls.
package com.intellij.util;

public final class EnvironmentUtil {
  private EnvironmentUtil() {
  }

  /** The value of the process environment variable, or null. */
  public static String getValue(String name) {
    return System.getenv(name);
  }
}
