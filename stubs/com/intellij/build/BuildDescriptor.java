// Stand-in for the IntelliJ Platform's BuildDescriptor: only the members this project calls.
package com.intellij.build;

public interface BuildDescriptor {
  Object getId();

  String getTitle();

  String getWorkingDir();

  long getStartTime();
}
