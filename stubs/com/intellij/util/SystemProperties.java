// Stand-in for the IntelliJ Platform's SystemProperties: only the members this project calls.
package com.intellij.util;

public final class SystemProperties {
  private SystemProperties() {
  }

  public static String getUserName() {
    return System.getProperty("user.name");
  }
}
