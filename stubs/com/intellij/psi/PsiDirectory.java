// Stand-in for the IntelliJ Platform's PsiDirectory: a directory of a project.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public record PsiDirectory(Project project, VirtualFile virtualFile) implements PsiFileSystemItem {
  public Project getProject() { return project; }

  public VirtualFile getVirtualFile() { return virtualFile; }

  public PsiFile getContainingFile() { return null; }
}
