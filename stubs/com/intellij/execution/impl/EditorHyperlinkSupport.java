// Stand-in for the IntelliJ Platform's EditorHyperlinkSupport: only the members this project calls.
package com.intellij.execution.impl;

import com.intellij.openapi.editor.Document;

public final class EditorHyperlinkSupport {
  /** The text of one line, with its line break when asked and present. */
  public static String getLineText(Document document, int lineNumber, boolean includeEol) {
    int start = document.getLineStartOffset(lineNumber);
    int end = document.getLineEndOffset(lineNumber);
    String text = document.getText();
    if (includeEol && end < text.length()) end++;
    return text.substring(start, end);
  }
}
