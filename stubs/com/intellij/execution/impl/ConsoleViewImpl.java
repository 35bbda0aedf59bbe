// Stand-in for the IntelliJ Platform's ConsoleViewImpl: a console panel around its editor.
package com.intellij.execution.impl;

import com.intellij.openapi.editor.Editor;

import javax.swing.JPanel;

public class ConsoleViewImpl extends JPanel {
  private final Editor editor;

  public ConsoleViewImpl(Editor editor) { this.editor = editor; }

  public Editor getEditor() { return editor; }
}
