// Stand-in for the IntelliJ Platform's editor component: only the members this project calls.
package com.intellij.openapi.editor.impl;

import javax.swing.JComponent;

public class EditorComponentImpl extends JComponent {
  private final EditorImpl editor;

  public EditorComponentImpl(EditorImpl editor) { this.editor = editor; }

  public EditorImpl getEditor() { return editor; }
}
