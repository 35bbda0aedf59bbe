// Stand-in for the IntelliJ Platform's ExperimentalUI: only the members this project calls. The new UI is chosen at start-up (a system property).
package com.intellij.ui;

public final class ExperimentalUI {
  public static boolean isNewUI() {
    return Boolean.getBoolean("ide.experimental.ui");
  }
}
