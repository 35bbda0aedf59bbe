// Stand-in for the IntelliJ Platform's ToolWindowManager: a project's tool windows by id.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers no tool windows, so lookups give null, unlike IntelliJ's manager.
 */
public final class ToolWindowManager {
  private static final Map<Project, ToolWindowManager> MANAGERS = new ConcurrentHashMap<>();
  private final Map<String, ToolWindow> toolWindows = new ConcurrentHashMap<>();

  public static ToolWindowManager getInstance(Project project) {
    return MANAGERS.computeIfAbsent(project, p -> new ToolWindowManager());
  }

  public String[] getToolWindowIds() {
    return toolWindows.keySet().toArray(new String[0]);
  }

  public ToolWindow getToolWindow(String id) {
    return toolWindows.get(id);
  }
}
