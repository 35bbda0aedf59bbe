// Stand-in for the IntelliJ Platform's ReadConstraint: what must hold before a read action runs.
package com.intellij.openapi.application;

import com.intellij.openapi.project.Project;

public final class ReadConstraint {
  private final String name;

  private ReadConstraint(String name) { this.name = name; }

  /** Documents are committed at once here: nothing to wait for. */
  public static ReadConstraint withDocumentsCommitted(Project project) { return new ReadConstraint("withDocumentsCommitted(" + project + ")"); }

  @Override
  public String toString() { return name; }
}
