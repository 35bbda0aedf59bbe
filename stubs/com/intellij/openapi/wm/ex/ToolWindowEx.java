// Stand-in for the IntelliJ Platform's ToolWindowEx: only the members this project calls.
package com.intellij.openapi.wm.ex;

import com.intellij.openapi.wm.ToolWindow;
import com.intellij.toolWindow.InternalDecoratorImpl;

public interface ToolWindowEx extends ToolWindow {
  InternalDecoratorImpl getDecorator();
}
