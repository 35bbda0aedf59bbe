// Stand-in for the IntelliJ Platform's ToolbarLabelAction: only the members this project calls. A label does nothing when clicked.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

public abstract class ToolbarLabelAction extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}
