// Stand-in for the IntelliJ Platform's StatusBar: only the members this project calls.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

public interface StatusBar {
  Project getProject();
}
