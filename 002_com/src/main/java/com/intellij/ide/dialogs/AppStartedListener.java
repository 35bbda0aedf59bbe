package com.intellij.ide.dialogs;

import com.intellij.ide.AppLifecycleListener;

/** Runs the runnable once the application has started. */
final class AppStartedListener implements AppLifecycleListener {
  private final Runnable runnable;

  AppStartedListener(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void appStarted() {
    runnable.run();
  }
}
