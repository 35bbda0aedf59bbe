// Stand-in for the IntelliJ Platform's ApplicationManager: only the members this project calls.
package com.intellij.openapi.application;

import java.util.Map;

public final class ApplicationManager {
  // An application with no plug-in services until the host's main sets up the one plugin.xml describes.
  private static volatile Application application = new com.intellij.openapi.application.impl.ApplicationImpl(Map.of());

  private ApplicationManager() {
  }

  public static Application getApplication() {
    return application;
  }

  public static void setApplication(Application app) {
    application = app;
  }
}
