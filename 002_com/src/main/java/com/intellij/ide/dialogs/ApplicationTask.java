package com.intellij.ide.dialogs;

import com.intellij.openapi.application.Application;

/** Work that needs the application, run on the UI thread once it is ready (see NotificationBridge.invokeOnEdt). */
public interface ApplicationTask {
  void run(Application application);

  /** Called instead of {@link #run} when the application is already disposed. */
  default void disposed(long key) {
  }
}
