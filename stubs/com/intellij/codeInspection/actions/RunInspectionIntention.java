// Stand-in for the IntelliJ Platform's RunInspectionIntention: the intention that runs an inspection on the project.
package com.intellij.codeInspection.actions;

import com.intellij.codeInsight.intention.IntentionAction;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

public abstract class RunInspectionIntention implements IntentionAction {
}
