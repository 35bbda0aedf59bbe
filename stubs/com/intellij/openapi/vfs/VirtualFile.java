// Stand-in for the IntelliJ Platform's VirtualFile: only the members this project calls.
package com.intellij.openapi.vfs;

public record VirtualFile(String path) {
  public String getPath() { return path; }
}
