// Stand-in for the IntelliJ Platform's RunDashboardManager (the run dashboard of a project): only the members this project calls.
package com.intellij.execution.dashboard;

import com.intellij.openapi.project.Project;
import com.intellij.ui.content.ContentManager;

public class RunDashboardManager {
  private final ContentManager dashboardContentManager = new ContentManager();

  public static RunDashboardManager getInstance(Project project) {
    return project.getService(RunDashboardManager.class);
  }

  public ContentManager getDashboardContentManager() {
    return dashboardContentManager;
  }
}
