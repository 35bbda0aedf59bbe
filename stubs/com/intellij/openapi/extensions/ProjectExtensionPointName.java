// Stand-in for the IntelliJ Platform's ProjectExtensionPointName: extensions registered under one name, read for a project.
package com.intellij.openapi.extensions;

import com.intellij.openapi.project.Project;

import java.util.List;

public final class ProjectExtensionPointName<T> {
  private final ExtensionPointName<T> point;

  public ProjectExtensionPointName(String name) { point = new ExtensionPointName<>(name); }

  public List<T> getExtensions(Project project) { return point.getExtensionList(); }

  public void registerExtension(T extension) { point.registerExtension(extension); }
}
