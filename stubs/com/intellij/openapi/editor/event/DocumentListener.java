// Stand-in for the IntelliJ Platform's DocumentListener: only the members this project calls.
package com.intellij.openapi.editor.event;

public interface DocumentListener {
  void documentChanged(DocumentEvent event);
}
