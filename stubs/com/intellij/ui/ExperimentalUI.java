// Stand-in for the IntelliJ Platform's ExperimentalUI: only the members this project calls.
package com.intellij.ui;

public final class ExperimentalUI {
  private ExperimentalUI() {
  }

  public static boolean isNewUI() {
    return NewUiValue.isEnabled();
  }
}
