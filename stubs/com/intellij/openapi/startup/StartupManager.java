// Stand-in for the IntelliJ Platform's StartupManager: a project here is initialized once created.
package com.intellij.openapi.startup;

import com.intellij.openapi.project.Project;

public class StartupManager {
  public static StartupManager getInstance(Project project) { return project.getService(StartupManager.class); }

  public void runWhenProjectIsInitialized(Runnable action) { action.run(); }
}
