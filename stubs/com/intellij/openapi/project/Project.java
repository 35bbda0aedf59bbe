// Stand-in for the IntelliJ Platform's Project: an opened project (a folder, or just a name) with its project-level services.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ComponentManager;
import java.nio.file.Path;
import java.util.Map;

public class Project extends ComponentManager {
  private final String name;
  private final Path basePath;
  private final com.intellij.util.messages.MessageBus messageBus = new com.intellij.util.messages.MessageBus();

  public Project(Path basePath, Map<String, String> services) {
    super(services);
    this.name = String.valueOf(basePath.getFileName());
    this.basePath = basePath;
  }

  /** A project with no folder of its own and only the services asked for. */
  public Project(String name) {
    this.name = name;
    this.basePath = null;
  }

  public String getName() {
    return name;
  }

  public String getBasePath() {
    return basePath == null ? null : basePath.toString();
  }

  @Override
  public String toString() {
    return "Project(" + (basePath == null ? name : basePath) + ")";
  }

  public com.intellij.util.messages.MessageBus getMessageBus() { return messageBus; }

  /** A project stays open for as long as the process runs here. */
  public boolean isDisposed() { return false; }
}
