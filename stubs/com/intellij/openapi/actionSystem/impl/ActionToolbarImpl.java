// Stand-in for the IntelliJ Platform's ActionToolbarImpl: only the members this project calls. There are no toolbars on screen here, so there is nothing to update.
package com.intellij.openapi.actionSystem.impl;

public final class ActionToolbarImpl {
  public static void updateAllToolbarsImmediately() {
  }
}
