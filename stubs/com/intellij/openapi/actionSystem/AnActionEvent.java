// Stand-in for the IntelliJ Platform's AnActionEvent: only the members this project calls.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  private final Project project;

  public AnActionEvent(Project project) { this.project = project; }

  public Project getProject() { return project; }
}
