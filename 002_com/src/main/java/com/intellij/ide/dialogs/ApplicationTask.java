package com.intellij.ide.dialogs;

import com.intellij.openapi.application.Application;

/** Work that needs the application, run on the UI thread once it is ready. */
public interface ApplicationTask {
  void run(Application application);
}
