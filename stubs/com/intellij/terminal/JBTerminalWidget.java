// Stand-in for the IntelliJ Platform's JBTerminalWidget (the JediTerm widget): only the members this project calls.
package com.intellij.terminal;

import com.intellij.terminal.ui.TerminalWidget;
import org.jetbrains.annotations.Nullable;

/** Reads what the process prints into its text, on a thread of its own, from the moment it is started. */
public class JBTerminalWidget implements TerminalWidget {
  private final TtyConnectorAccessor accessor = new TtyConnectorAccessor();
  private final StringBuffer text = new StringBuffer();

  @Override
  public TtyConnectorAccessor getTtyConnectorAccessor() { return accessor; }

  public String getText() { return text.toString(); }

  public void start() {
    Thread reader = new Thread(() -> {
      char[] buf = new char[4096];
      try {
        int n;
        while ((n = accessor.getTtyConnector().read(buf, 0, buf.length)) >= 0) text.append(buf, 0, n);
      }
      catch (java.io.IOException ignored) {
      }
    }, "Terminal emulator");
    reader.setDaemon(true);
    reader.start();
  }

  public static @Nullable JBTerminalWidget asJediTermWidget(TerminalWidget widget) {
    return widget instanceof JBTerminalWidget ? (JBTerminalWidget)widget : null;
  }
}
