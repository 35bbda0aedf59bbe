// Stand-in for the IntelliJ Platform's OpenFileDescriptor: only the members this project calls.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.vfs.VirtualFile;

public record OpenFileDescriptor(VirtualFile file, int line, int column) {
  public VirtualFile getFile() { return file; }

  public int getLine() { return line; }

  public int getColumn() { return column; }
}
