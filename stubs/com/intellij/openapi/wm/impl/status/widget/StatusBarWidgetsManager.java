// Stand-in for the IntelliJ Platform's StatusBarWidgetsManager: only the members this project calls.
package com.intellij.openapi.wm.impl.status.widget;

public class StatusBarWidgetsManager {
  /** Recreates the factory's widget in the project's status bar; the headless host shows no status bar. */
  public void updateWidget(Class<?> factoryClass) {
  }
}
