// Stand-in for the IntelliJ Platform's IconManager: only the members this project calls.
package com.intellij.ui;

public final class IconManager {
  private IconManager() {
  }

  /** Switches icon loading on; the headless host draws no icon. */
  public static void activate(Object loader) {
  }
}
