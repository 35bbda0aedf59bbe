// Stand-in for the IntelliJ Platform's IntentionAction: a quick fix or intention offered at the caret.
package com.intellij.codeInsight.intention;

import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

public interface IntentionAction {
  String getText();

  void invoke(Project project, Editor editor, PsiFile file);

  /** What the intention would do; none unless it says. */
  default IntentionPreviewInfo generatePreview(Project project, Editor editor, PsiFile file) { return IntentionPreviewInfo.EMPTY; }
}
