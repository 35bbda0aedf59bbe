// Stand-in for the IntelliJ Platform's ActionToolbarImpl: only the members this project calls.
package com.intellij.openapi.actionSystem.impl;

public final class ActionToolbarImpl {
  private ActionToolbarImpl() {
  }

  /** Repaints every toolbar with its actions' new state; the headless host shows no toolbar. */
  public static void updateAllToolbarsImmediately() {
  }
}
