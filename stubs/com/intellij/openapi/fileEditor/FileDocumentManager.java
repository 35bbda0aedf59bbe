// Stand-in for the IntelliJ Platform's FileDocumentManager: a file's document holds its text as first read; saving all
// documents tells the listeners plugin.xml registers on its topic first.
package com.intellij.openapi.fileEditor;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.vfs.VirtualFile;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FileDocumentManager {
  private static final FileDocumentManager instance = new FileDocumentManager();
  private final Map<VirtualFile, Document> documents = new ConcurrentHashMap<>();

  public static FileDocumentManager getInstance() {
    return instance;
  }

  /**
   * Only tells the listeners; the IntelliJ Platform also writes each unsaved document to disk,
   * while this stub saves nothing.
   */
  public void saveAllDocuments() {
    List<FileDocumentManagerListener> listeners = IdeaPluginDescriptor.getInstance().listeners(FileDocumentManagerListener.class);
    for (FileDocumentManagerListener listener : listeners) listener.beforeAllDocumentsSaving();
  }

  public Document getDocument(VirtualFile file) {
    return documents.computeIfAbsent(file, f -> {
      try {
        // A path that is not a regular file, or cannot be read, gets a document with empty text
        // here, where the IntelliJ Platform gives null for a directory.
        return new Document(Files.isRegularFile(Path.of(f.getPath())) ? Files.readString(Path.of(f.getPath())) : "");
      }
      catch (IOException e) {
        return new Document("");
      }
    });
  }

  public VirtualFile getFile(Document document) {
    for (Map.Entry<VirtualFile, Document> entry : documents.entrySet()) {
      if (entry.getValue() == document) return entry.getKey();
    }
    return null;
  }
}
