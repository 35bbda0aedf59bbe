// Stand-in for the IntelliJ Platform's PsiFile: only the members this project calls.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public record PsiFile(Project project, VirtualFile virtualFile) {
  public Project getProject() { return project; }

  public VirtualFile getVirtualFile() { return virtualFile; }
}
