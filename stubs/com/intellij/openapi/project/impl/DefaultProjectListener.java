// Stand-in for the IntelliJ Platform's DefaultProjectListener: only the members this project calls.
package com.intellij.openapi.project.impl;

import com.intellij.openapi.project.Project;

public interface DefaultProjectListener {
  void defaultProjectImplCreated(Project defaultProject);
}
