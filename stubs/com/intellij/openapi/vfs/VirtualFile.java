// Stand-in for the IntelliJ Platform's VirtualFile: only the members this project calls.
package com.intellij.openapi.vfs;

import java.io.File;

public record VirtualFile(String path) {
  public String getPath() { return path; }

  public String getName() { return new File(path).getName(); }

  public String getPresentableUrl() { return path; }

  public String getCanonicalPath() { return path; }

  public long getLength() { return new File(path).length(); }
}
