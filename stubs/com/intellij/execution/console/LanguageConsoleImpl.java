// Stand-in for the IntelliJ Platform's LanguageConsoleImpl: a console with its history editor and its input editor.
package com.intellij.execution.console;

import com.intellij.execution.impl.ConsoleViewImpl;
import com.intellij.openapi.editor.Editor;

public class LanguageConsoleImpl extends ConsoleViewImpl {
  private final Editor consoleEditor;

  public LanguageConsoleImpl(Editor editor, Editor consoleEditor) {
    super(editor);
    this.consoleEditor = consoleEditor;
  }

  public Editor getConsoleEditor() { return consoleEditor; }
}
