// Stand-in for the IntelliJ Platform's ApplicationManager: only the members this project calls.
package com.intellij.openapi.application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApplicationManager {
  private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "pooled");
    t.setDaemon(true);
    return t;
  });
  private static final Application APPLICATION = POOL::submit;

  public static Application getApplication() {
    return APPLICATION;
  }
}
