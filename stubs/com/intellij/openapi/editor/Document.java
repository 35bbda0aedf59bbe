// Stand-in for the IntelliJ Platform's Document: text that tells its listeners of each change.
package com.intellij.openapi.editor;

import com.intellij.openapi.editor.event.DocumentEvent;
import com.intellij.openapi.editor.event.DocumentListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Document {
  private final StringBuilder text;
  private final List<DocumentListener> listeners = new CopyOnWriteArrayList<>();

  public Document(String text) { this.text = new StringBuilder(text); }

  public synchronized String getText() { return text.toString(); }

  public synchronized int getLineCount() {
    int count = 1;
    for (int i = 0; i < text.length(); i++) if (text.charAt(i) == '\n') count++;
    return count;
  }

  /**
   * A line past the end gives a wrapped offset here, while the platform throws
   * IndexOutOfBoundsException.
   */
  public synchronized int getLineStartOffset(int line) {
    int offset = 0;
    for (int i = 0; i < line; i++) offset = text.indexOf("\n", offset) + 1;
    return offset;
  }

  public synchronized int getLineEndOffset(int line) {
    int end = text.indexOf("\n", getLineStartOffset(line));
    return end < 0 ? text.length() : end;
  }

  public void addDocumentListener(DocumentListener listener) { listeners.add(listener); }

  /** The listener is removed when [parentDisposable] is disposed. */
  public void addDocumentListener(DocumentListener listener, com.intellij.openapi.Disposable parentDisposable) {
    listeners.add(listener);
    com.intellij.openapi.util.Disposer.register(parentDisposable, () -> listeners.remove(listener));
  }

  /**
   * Unlike the platform, no write action is required here.
   */
  public void replaceString(int startOffset, int endOffset, String newText) {
    DocumentEvent event;
    synchronized (this) {
      event = new DocumentEvent(this, startOffset, text.substring(startOffset, endOffset), newText);
      text.replace(startOffset, endOffset, newText);
    }
    listeners.forEach(l -> l.documentChanged(event));
  }

  public void insertString(int offset, String newText) { replaceString(offset, offset, newText); }
}
