// Stand-in for the IntelliJ Platform's ActionToolbarImpl: only the members this project calls.
package com.intellij.openapi.actionSystem.impl;

import java.util.concurrent.atomic.AtomicInteger;

public final class ActionToolbarImpl {
  /** How many times all toolbars were refreshed; the headless host has no toolbar to repaint. */
  public static final AtomicInteger UPDATES = new AtomicInteger();

  public static void updateAllToolbarsImmediately() {
    UPDATES.incrementAndGet();
  }
}
