// Stand-in for the IntelliJ Platform's EmptyAction: an action that does nothing.
package com.intellij.openapi.actionSystem;

public final class EmptyAction extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {}
}
