// Stand-in for the IntelliJ Platform's TerminalWidget: only the members this project calls.
package com.intellij.terminal.ui;

import com.intellij.terminal.TtyConnectorAccessor;
import com.jediterm.terminal.TtyConnector;

public interface TerminalWidget {
  TtyConnectorAccessor getTtyConnectorAccessor();

  default TtyConnector getTtyConnector() { return getTtyConnectorAccessor().getTtyConnector(); }
}
