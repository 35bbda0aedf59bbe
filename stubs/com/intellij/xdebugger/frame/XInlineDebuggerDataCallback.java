// Stand-in for the IntelliJ Platform's XInlineDebuggerDataCallback (told where a value shows inline): only the members this project calls.
package com.intellij.xdebugger.frame;

import com.intellij.xdebugger.XSourcePosition;

public abstract class XInlineDebuggerDataCallback {
  public abstract void computed(XSourcePosition position);
}
