// Stand-in for the terminal plugin's ShellTerminalWidget: only the members this project calls.
package org.jetbrains.plugins.terminal;

import com.intellij.terminal.JBTerminalWidget;
import com.intellij.terminal.ui.TerminalWidget;
import org.jetbrains.annotations.Nullable;

public class ShellTerminalWidget extends JBTerminalWidget {
  public static @Nullable ShellTerminalWidget asShellJediTermWidget(TerminalWidget widget) {
    return widget instanceof ShellTerminalWidget ? (ShellTerminalWidget)widget : null;
  }
}
