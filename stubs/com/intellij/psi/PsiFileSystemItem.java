// Stand-in for the IntelliJ Platform's PsiFileSystemItem: a file or a directory of a project.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

public interface PsiFileSystemItem extends PsiElement {
  VirtualFile getVirtualFile();
}
