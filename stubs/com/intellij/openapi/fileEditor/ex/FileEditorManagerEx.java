// Stand-in for the IntelliJ Platform's FileEditorManagerEx: the project's shared editor manager; a publisher's
// notification runs at once here.
package com.intellij.openapi.fileEditor.ex;

import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;

public class FileEditorManagerEx extends FileEditorManager {
  public static FileEditorManagerEx getInstanceEx(Project project) {
    return project.getService(FileEditorManagerEx.class);
  }

  public void notifyPublisher(Runnable runnable) {
    runnable.run();
  }
}
