// Stand-in for the IntelliJ Platform's Separator: only the members this project calls.
package com.intellij.openapi.actionSystem;

public final class Separator extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
