// Stand-in for the IntelliJ Platform's EditorTabBaseAction (an action on an editor tab's items): only the members this project calls.
package com.intellij.openapi.fileEditor.impl.tabActions.base;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import java.util.List;

public abstract class EditorTabBaseAction<T> extends AnAction {
  private final EditorTabDataProvider<T> provider;

  protected EditorTabBaseAction(EditorTabDataProvider<T> provider) {
    this.provider = provider;
  }

  protected List<T> getList(AnActionEvent e) {
    List<T> list = provider.getList(e);
    return list == null ? List.of() : list;
  }
}
