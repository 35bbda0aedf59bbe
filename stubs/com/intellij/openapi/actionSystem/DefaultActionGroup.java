// Stand-in for the IntelliJ Platform's DefaultActionGroup: a group of actions; performing a group does nothing itself.
package com.intellij.openapi.actionSystem;

public class DefaultActionGroup extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
