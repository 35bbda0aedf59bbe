// Stand-in for the IntelliJ Platform's ActionGroup: only the members this project calls.
package com.intellij.openapi.actionSystem;

public abstract class ActionGroup extends AnAction {
  public abstract AnAction[] getChildren(AnActionEvent e);

  /** A group does nothing itself when performed. */
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
