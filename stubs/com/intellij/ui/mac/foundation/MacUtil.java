// Stand-in for the IntelliJ Platform's MacUtil: only the members this project calls. No macOS activity API is reached
// from here, so the token holds nothing and ending it does nothing.
package com.intellij.ui.mac.foundation;

public final class MacUtil {
  private MacUtil() {
  }

  public static Runnable wakeUpNeo(Object reason) {
    return () -> { };
  }
}
