// Stand-in for the IntelliJ Platform's CodeStyle: only the members this project calls.
package com.intellij.application.options;

import com.intellij.psi.PsiFile;
import com.intellij.psi.codeStyle.CodeStyleSettings;
import com.intellij.psi.codeStyle.CodeStyleSettingsManager;

public final class CodeStyle {
  public static CodeStyleSettings getSettings(PsiFile file) { return CodeStyleSettingsManager.getInstance(file.getProject()).getCurrentSettings(); }
}
