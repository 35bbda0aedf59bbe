// Stand-in for the IntelliJ Platform's AnAction: only the members this project calls.
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.EDT;
  }

  /** Sets the event's presentation before the action is shown or performed; the IDE performs only enabled actions. */
  public void update(AnActionEvent e) {
  }

  public abstract void actionPerformed(AnActionEvent e);
}
