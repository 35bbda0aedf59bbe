// Stand-in for the IntelliJ Platform's IdeDocumentHistory: the places a project's editors went through.
package com.intellij.openapi.fileEditor.ex;

import com.intellij.openapi.fileEditor.impl.IdeDocumentHistoryImpl;
import com.intellij.openapi.project.Project;

public abstract class IdeDocumentHistory {
  public static IdeDocumentHistory getInstance(Project project) {
    return project.getService(IdeDocumentHistoryImpl.class);
  }

  public abstract void onSelectionChanged();
}
