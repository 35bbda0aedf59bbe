// Stand-in for the IntelliJ Platform's FileNavigatable: only the members this project calls.
package com.intellij.build;

import com.intellij.openapi.fileEditor.OpenFileDescriptor;
import com.intellij.pom.Navigatable;

public class FileNavigatable implements Navigatable {
  private final OpenFileDescriptor fileDescriptor;

  public FileNavigatable(OpenFileDescriptor fileDescriptor) { this.fileDescriptor = fileDescriptor; }

  public OpenFileDescriptor getFileDescriptor() { return fileDescriptor; }
}
