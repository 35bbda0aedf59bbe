// Stand-in for the IntelliJ Platform's FileEditor: only the members this project calls.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.openapi.vfs.VirtualFile;

import javax.swing.JComponent;

public interface FileEditor extends UserDataHolder, Disposable {
  VirtualFile getFile();

  JComponent getComponent();
}
