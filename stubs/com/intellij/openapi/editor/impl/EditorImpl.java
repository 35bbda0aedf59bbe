// Stand-in for the IntelliJ Platform's EditorImpl: only the members this project calls.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.EditorKind;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class EditorImpl extends Editor {
  private final EditorKind kind;
  private final EditorComponentImpl contentComponent = new EditorComponentImpl(this);
  private final JScrollPane scrollPane = new JScrollPane(contentComponent);
  private boolean paintingSuppressed;

  public EditorImpl(Document document, EditorKind kind) {
    super(document);
    this.kind = kind;
  }

  public EditorKind getEditorKind() { return kind; }

  public JComponent getComponent() { return scrollPane; }

  public JScrollPane getScrollPane() { return scrollPane; }

  public void suppressPainting(boolean suppress) { paintingSuppressed = suppress; }
}
