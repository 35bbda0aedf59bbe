// Stand-in for the terminal plugin's TerminalToolWindowManager: only the members this project calls.
package org.jetbrains.plugins.terminal;

import com.intellij.openapi.project.Project;
import com.intellij.terminal.ProcessTtyConnector;
import com.intellij.terminal.ui.TerminalWidget;
import com.intellij.ui.content.Content;
import com.jediterm.terminal.TtyConnector;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;

/** Starts each new terminal's shell as a process, one tab (content) a terminal. */
public class TerminalToolWindowManager {
  private final Map<Content, TerminalWidget> widgets = new LinkedHashMap<>();
  private UnaryOperator<TtyConnector> ttyConnectorWrapper = UnaryOperator.identity();

  public static TerminalToolWindowManager getInstance(Project project) { return project.getService(TerminalToolWindowManager.class); }

  /** Where a plug-in puts its own connector around each new terminal's process connector. */
  public void setTtyConnectorWrapper(UnaryOperator<TtyConnector> wrapper) { ttyConnectorWrapper = wrapper; }

  public synchronized Set<TerminalWidget> getTerminalWidgets() { return new LinkedHashSet<>(widgets.values()); }

  public synchronized TerminalWidget getWidgetByContent(Content content) { return widgets.get(content); }

  /**
   * This stub ignores runner, requestFocus and deferSessionStartUntilUiShown and starts the shell
   * at once, unlike the terminal plugin, which can put off the start until the terminal is shown.
   */
  public TerminalWidget createNewSession(Object runner, String sessionName, List<String> shellCommand,
                                         boolean requestFocus, boolean deferSessionStartUntilUiShown) {
    ShellTerminalWidget widget = new ShellTerminalWidget();
    synchronized (this) {
      widgets.put(new Content(sessionName), widget);
    }
    try {
      Process process = new ProcessBuilder(shellCommand != null ? shellCommand : List.of("/bin/sh")).redirectErrorStream(true).start();
      widget.getTtyConnectorAccessor().setTtyConnector(ttyConnectorWrapper.apply(new ProcessTtyConnector(process)));
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    widget.start();
    return widget;
  }
}
