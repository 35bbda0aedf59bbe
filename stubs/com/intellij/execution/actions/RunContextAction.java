// Stand-in for the IntelliJ Platform's RunContextAction: runs the project's selected configuration with its executor.
package com.intellij.execution.actions;

import com.intellij.execution.ExecutionManager;
import com.intellij.execution.Executor;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

public class RunContextAction extends AnAction {
  private final Executor executor;

  public RunContextAction(Executor executor) { this.executor = executor; }

  @Override
  public void actionPerformed(AnActionEvent e) {
    if (e.getProject() != null) ExecutionManager.getInstance(e.getProject()).start(executor);
  }
}
