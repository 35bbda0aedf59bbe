// Stand-in for the Shell Script plugin's ShTerminalRunner (runs a script in a terminal tab): only the members this project calls.
package com.intellij.sh.run.terminal;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Pair;
import com.intellij.terminal.ui.TerminalWidget;
import com.intellij.ui.content.Content;
import org.jetbrains.plugins.terminal.TerminalToolWindowManager;

public class ShTerminalRunner {
  /** The terminal of the given tab, to run the script in, if the tab holds one. */
  public Pair<Content, TerminalWidget> getSuitableProcess(Project project, Content content, String workingDirectory) {
    TerminalWidget widget = TerminalToolWindowManager.getInstance(project).getWidgetByContent(content);
    return widget == null ? null : new Pair<>(content, widget);
  }
}
