// Stand-in for the IntelliJ Platform's EditorTabDataProvider (the items an editor tab action shows): only the members this project calls.
package com.intellij.openapi.fileEditor.impl.tabActions.base;

import com.intellij.openapi.actionSystem.AnActionEvent;
import java.util.List;

public interface EditorTabDataProvider<T> {
  List<T> getList(AnActionEvent e);
}
