// Stand-in for the IntelliJ Platform's FileOpenedSyncListener: told of each file opened, with its editors.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.util.messages.Topic;

import java.util.List;

public interface FileOpenedSyncListener {
  Topic<FileOpenedSyncListener> TOPIC = new Topic<>("file opened events", FileOpenedSyncListener.class);

  default void fileOpenedSync(FileEditorManager source, VirtualFile file, List<FileEditorWithProvider> editorsWithProviders) {}
}
