// Stand-in for the IntelliJ Platform's PsiFile: only the members this project calls.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.File;

public record PsiFile(Project project, VirtualFile virtualFile) implements PsiFileSystemItem {
  public Project getProject() { return project; }

  public VirtualFile getVirtualFile() { return virtualFile; }

  public PsiFile getContainingFile() { return this; }

  public PsiDirectory getContainingDirectory() {
    // The parent is taken from the path string alone, so the directory need not exist.
    String parent = new File(virtualFile.getPath()).getParent();
    return parent == null ? null : new PsiDirectory(project, new VirtualFile(parent));
  }
}
