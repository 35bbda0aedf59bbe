// Stand-in for the IntelliJ Platform's PsiUtilCore: only the members this project calls.
package com.intellij.psi.util;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileSystemItem;

import java.io.File;

public final class PsiUtilCore {
  private PsiUtilCore() {}

  public static PsiFileSystemItem findFileSystemItem(Project project, VirtualFile file) {
    if (file == null) return null;
    return new File(file.getPath()).isDirectory() ? new PsiDirectory(project, file) : new PsiFile(project, file);
  }
}
