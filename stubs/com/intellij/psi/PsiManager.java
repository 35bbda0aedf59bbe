// Stand-in for the IntelliJ Platform's PsiManager: a file of the project's, for each file asked about.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class PsiManager {
  private final Project project;

  public PsiManager(Project project) { this.project = project; }

  public static PsiManager getInstance(Project project) { return project.getService(PsiManager.class); }

  public PsiFile findFile(VirtualFile file) { return new PsiFile(project, file); }
}
