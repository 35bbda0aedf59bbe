// Stand-in for the IntelliJ Platform's WindowManager: the headless host opens no project frame, so no status bar.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

public final class WindowManager {
  private static final WindowManager INSTANCE = new WindowManager();

  public static WindowManager getInstance() {
    return INSTANCE;
  }

  /** The status bar of the project's frame; null while the project has no frame. */
  public Object getStatusBar(Project project) {
    return null;
  }
}
