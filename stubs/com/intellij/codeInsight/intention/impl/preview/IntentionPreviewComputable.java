// Stand-in for the IntelliJ Platform's IntentionPreviewComputable: the preview of an intention, asked of the intention.
package com.intellij.codeInsight.intention.impl.preview;

import com.intellij.codeInsight.intention.IntentionAction;
import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

import java.util.concurrent.Callable;

public class IntentionPreviewComputable implements Callable<IntentionPreviewInfo> {
  private final Project project;
  private final IntentionAction action;
  private final PsiFile file;
  private final Editor editor;

  public IntentionPreviewComputable(Project project, IntentionAction action, PsiFile file, Editor editor, int fixOffset) {
    this.project = project;
    this.action = action;
    this.file = file;
    this.editor = editor;
  }

  @Override
  public IntentionPreviewInfo call() {
    // Previews on the given file itself and drops fixOffset, unlike the platform's class, which
    // previews on a copy of the file.
    return action.generatePreview(project, editor, file);
  }
}
