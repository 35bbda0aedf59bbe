// Stand-in for the IntelliJ Platform's AnActionEvent: only the members this project calls.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  public static final String PROJECT = "project";

  private final DataContext dataContext;
  private final Presentation presentation;
  private final String place;

  public AnActionEvent(DataContext dataContext, Presentation presentation, String place) {
    this.dataContext = dataContext;
    this.presentation = presentation;
    this.place = place;
  }

  /** An event whose data is just the project. */
  public AnActionEvent(Project project) {
    // Only PROJECT has a value here; every other data id gives null.
    this(dataId -> PROJECT.equals(dataId) ? project : null, new Presentation(), "");
  }

  public static AnActionEvent createFromDataContext(String place, Presentation presentation, DataContext dataContext) {
    return new AnActionEvent(dataContext, presentation == null ? new Presentation() : presentation, place);
  }

  public Project getProject() {
    return (Project)dataContext.getData(PROJECT);
  }

  public Presentation getPresentation() {
    return presentation;
  }
}
