// Stand-in for the IntelliJ Platform's ProjectUtilService: only the members this project calls.
package com.intellij.ide.impl;

import com.intellij.openapi.project.Project;

public class ProjectUtilService {
  protected final Project project;

  public ProjectUtilService(Project project) { this.project = project; }

  public Project getProject() { return project; }

  /** Brings the project's frame to the front; there is no frame on a headless host. */
  public void focusProjectWindow(boolean stealFocusIfAppInactive) {
  }
}
