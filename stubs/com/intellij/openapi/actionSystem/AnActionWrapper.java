// Stand-in for the IntelliJ Platform's AnActionWrapper: an action doing what the wrapped one does.
package com.intellij.openapi.actionSystem;

public class AnActionWrapper extends AnAction {
  private final AnAction delegate;

  public AnActionWrapper(AnAction delegate) { this.delegate = delegate; }

  @Override
  public void actionPerformed(AnActionEvent e) { delegate.actionPerformed(e); }
}
