// Stand-in for the IntelliJ Platform's FileDocumentManagerListener: only the members this project calls.
package com.intellij.openapi.fileEditor;

public interface FileDocumentManagerListener {
  default void beforeAllDocumentsSaving() {
  }
}
