// Stand-in for the IntelliJ Platform's JBUIScale: only the members this project calls.
package com.intellij.ui.scale;

public final class JBUIScale {
  // The user scale factor (1 unless set by the ide.ui.scale property).
  public static float scale(float value) {
    return value * Float.parseFloat(System.getProperty("ide.ui.scale", "1"));
  }
}
