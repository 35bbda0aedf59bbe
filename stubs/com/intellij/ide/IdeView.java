// Stand-in for the IntelliJ Platform's IdeView: the directories a "new file" action would create in.
package com.intellij.ide;

import com.intellij.psi.PsiDirectory;

public interface IdeView {
  PsiDirectory[] getDirectories();
}
