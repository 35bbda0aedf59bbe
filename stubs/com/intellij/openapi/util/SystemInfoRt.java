// Stand-in for the IntelliJ Platform's SystemInfoRt: only the members this project calls.
package com.intellij.openapi.util;

public final class SystemInfoRt {
  public static final boolean isMac = System.getProperty("os.name", "").toLowerCase().startsWith("mac");

  private SystemInfoRt() {
  }
}
