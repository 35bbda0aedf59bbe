// Stand-in for the IntelliJ Platform's Application: only the members this project calls. invokeLater runs actions in order on one UI thread.
package com.intellij.openapi.application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Application {
  private final ExecutorService ui = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "UI");
    thread.setDaemon(true);
    return thread;
  });

  // No UI here unless a system property says there is one.
  public boolean isHeadlessEnvironment() {
    return !Boolean.getBoolean("idea.ui");
  }

  public void invokeLater(Runnable action) {
    ui.execute(action);
  }

  public void invokeLater(Runnable action, ModalityState state) {
    ui.execute(action);
  }
}
