// Stand-in for the IntelliJ Platform's CodeStyleSettingsChangeEvent: which project's settings changed, for one file or (null) all.
package com.intellij.psi.codeStyle;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public record CodeStyleSettingsChangeEvent(Project project, VirtualFile virtualFile) {
  public Project getProject() { return project; }

  public VirtualFile getVirtualFile() { return virtualFile; }
}
