// Stand-in for the IntelliJ Platform's ExecutionManager: keeps the runs started in a project, by executor id.
package com.intellij.execution;

import com.intellij.openapi.project.Project;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExecutionManager {
  private final List<String> startedRuns = new CopyOnWriteArrayList<>();

  public static ExecutionManager getInstance(Project project) { return project.getService(ExecutionManager.class); }

  public void start(Executor executor) { startedRuns.add(executor.id()); }

  public List<String> getStartedRuns() { return List.copyOf(startedRuns); }
}
