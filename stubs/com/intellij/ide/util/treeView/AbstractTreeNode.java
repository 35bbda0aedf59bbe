// Stand-in for the IntelliJ Platform's AbstractTreeNode: a tree node holding a value of a project.
package com.intellij.ide.util.treeView;

import com.intellij.openapi.project.Project;

public abstract class AbstractTreeNode<T> {
  private final Project project;
  private final T value;

  protected AbstractTreeNode(Project project, T value) {
    this.project = project;
    this.value = value;
  }

  public Project getProject() { return project; }

  public T getValue() { return value; }
}
