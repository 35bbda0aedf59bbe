// Stand-in for the IntelliJ Platform's ShowIntentionActionsHandler: only the members this project calls.
package com.intellij.codeInsight.intention.impl;

import com.intellij.codeInsight.intention.IntentionAction;
import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiFile;

public final class ShowIntentionActionsHandler {
  private ShowIntentionActionsHandler() {}

  /** Runs the chosen intention on the file in the editor; true when it ran. */
  public static boolean chooseActionAndInvoke(PsiFile file, Editor editor, IntentionAction action, String commandName) {
    action.invoke(file.getProject(), editor, file);
    return true;
  }
}
