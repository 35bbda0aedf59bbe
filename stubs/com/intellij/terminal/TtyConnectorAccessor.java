// Stand-in for the IntelliJ Platform's TtyConnectorAccessor: only the members this project calls.
package com.intellij.terminal;

import com.jediterm.terminal.TtyConnector;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Runs the actions given it with the widget's connector: at once if it is there, else once it is set. */
public class TtyConnectorAccessor {
  private TtyConnector connector;
  private final List<Consumer<TtyConnector>> waiting = new ArrayList<>();

  public synchronized TtyConnector getTtyConnector() { return connector; }

  public void setTtyConnector(TtyConnector connector) {
    List<Consumer<TtyConnector>> actions;
    synchronized (this) {
      this.connector = connector;
      actions = new ArrayList<>(waiting);
      waiting.clear();
    }
    actions.forEach(a -> a.accept(connector));
  }

  public void executeWithTtyConnector(Consumer<TtyConnector> action) {
    TtyConnector now;
    synchronized (this) {
      now = connector;
      if (now == null) waiting.add(action);
    }
    if (now != null) action.accept(now);
  }
}
