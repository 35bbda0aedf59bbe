// Stand-in for the IntelliJ Platform's ApplicationManager: only the members this project calls.
package com.intellij.openapi.application;

public final class ApplicationManager {
  private static final Application APPLICATION = new Application();

  public static Application getApplication() {
    return APPLICATION;
  }
}
