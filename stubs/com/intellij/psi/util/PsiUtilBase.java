// Stand-in for the IntelliJ Platform's PsiUtilBase: only the members this project calls.
package com.intellij.psi.util;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

public final class PsiUtilBase {
  private PsiUtilBase() {}

  /** The file of the editor's document, when it has one. */
  public static PsiFile getPsiFileInEditor(Editor editor, Project project) {
    var file = FileDocumentManager.getInstance().getFile(editor.getDocument());
    return file == null ? null : new PsiFile(project, file);
  }
}
