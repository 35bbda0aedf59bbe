// Stand-in for the IntelliJ Platform's CopyPasteDelegator: copy, cut and paste providers working on the selected elements.
package com.intellij.ide;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import javax.swing.JComponent;

public class CopyPasteDelegator {
  private final CopyProvider copyProvider = new CopyProvider() {};
  private final CutProvider cutProvider = new CutProvider() {};
  private final PasteProvider pasteProvider = new PasteProvider() {};

  public CopyPasteDelegator(Project project, JComponent keyReceiver) {}

  protected PsiElement[] getSelectedElements() { return PsiElement.EMPTY_ARRAY; }

  public CopyProvider getCopyProvider() { return copyProvider; }

  public CutProvider getCutProvider() { return cutProvider; }

  public PasteProvider getPasteProvider() { return pasteProvider; }
}
