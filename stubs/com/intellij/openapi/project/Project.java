// Stand-in for the IntelliJ Platform's Project: an opened project folder with its project-level services.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ComponentManager;
import java.nio.file.Path;
import java.util.Map;

public class Project extends ComponentManager {
  private final Path basePath;

  public Project(Path basePath, Map<String, String> services) {
    super(services);
    this.basePath = basePath;
  }

  public String getName() {
    return String.valueOf(basePath.getFileName());
  }

  public String getBasePath() {
    return basePath.toString();
  }

  @Override
  public String toString() {
    return "Project(" + basePath + ")";
  }
}
