// Stand-in for the IntelliJ Platform's HyperlinkInfo (what a console link opens): only the members this project calls.
package com.intellij.execution.filters;

import com.intellij.openapi.project.Project;

public interface HyperlinkInfo {
  void navigate(Project project);

  default boolean includeInOccurenceNavigation() { return true; }
}
