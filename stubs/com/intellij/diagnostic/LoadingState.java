// Stand-in for the IntelliJ Platform's LoadingState: only the members this project calls. The application is ready
// once it is set up.
package com.intellij.diagnostic;

import com.intellij.openapi.application.ApplicationManager;

public enum LoadingState {
  APP_READY;

  public boolean isOccurred() {
    return ApplicationManager.getApplication() != null;
  }
}
