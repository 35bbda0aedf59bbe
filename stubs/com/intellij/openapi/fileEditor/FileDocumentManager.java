// Stand-in for the IntelliJ Platform's FileDocumentManager: saving all documents tells the listeners plugin.xml
// registers on its topic first (this stand-in holds no documents of its own).
package com.intellij.openapi.fileEditor;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import java.util.List;

public final class FileDocumentManager {
  private static final FileDocumentManager instance = new FileDocumentManager();

  public static FileDocumentManager getInstance() {
    return instance;
  }

  public void saveAllDocuments() {
    List<FileDocumentManagerListener> listeners = IdeaPluginDescriptor.getInstance().listeners(FileDocumentManagerListener.class);
    for (FileDocumentManagerListener listener : listeners) listener.beforeAllDocumentsSaving();
  }
}
