// Stand-in for the IntelliJ Platform's XSourcePosition: only the members this project calls.
package com.intellij.xdebugger;

import com.intellij.openapi.vfs.VirtualFile;

public interface XSourcePosition {
  VirtualFile getFile();

  int getLine();
}
