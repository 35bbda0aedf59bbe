// Stand-in for the IntelliJ Platform's DefaultActionGroup: a group of the actions given it; performing a group does nothing itself.
package com.intellij.openapi.actionSystem;

import java.util.List;

public class DefaultActionGroup extends ActionGroup {
  private final List<AnAction> children;

  public DefaultActionGroup() { this(List.of()); }

  public DefaultActionGroup(List<AnAction> children) { this.children = List.copyOf(children); }

  @Override
  public AnAction[] getChildren(AnActionEvent e) { return children.toArray(new AnAction[0]); }
}
