// Stand-in for the IntelliJ Platform's DefaultActionGroup: only the members this project calls.
package com.intellij.openapi.actionSystem;

public class DefaultActionGroup extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
