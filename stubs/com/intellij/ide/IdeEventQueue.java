// Stand-in for the IntelliJ Platform's IdeEventQueue: dispatches an event to its source at once.
package com.intellij.ide;

import java.awt.AWTEvent;
import java.awt.EventQueue;

public class IdeEventQueue extends EventQueue {
  private static final IdeEventQueue instance = new IdeEventQueue();

  public static IdeEventQueue getInstance() { return instance; }

  @Override
  public void dispatchEvent(AWTEvent event) { super.dispatchEvent(event); }
}
