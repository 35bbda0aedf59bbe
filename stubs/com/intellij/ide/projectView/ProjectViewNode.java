// Stand-in for the IntelliJ Platform's ProjectViewNode: a project view node, with the file it shows if any.
package com.intellij.ide.projectView;

import com.intellij.ide.util.treeView.AbstractTreeNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.pom.Navigatable;

public abstract class ProjectViewNode<T> extends AbstractTreeNode<T> implements Navigatable {
  protected ProjectViewNode(Project project, T value) { super(project, value); }

  public VirtualFile getVirtualFile() { return null; }
}
