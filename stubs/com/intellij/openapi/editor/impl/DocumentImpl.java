// Stand-in for the IntelliJ Platform's DocumentImpl: only the members this project calls.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.Document;

public class DocumentImpl extends Document {
  private boolean readOnly;

  public DocumentImpl(CharSequence text, boolean forUseInNonAWTThread) { super(text.toString()); }

  public void setReadOnly(boolean readOnly) { this.readOnly = readOnly; }

  @Override
  public void replaceString(int startOffset, int endOffset, String newText) {
    if (readOnly) throw new IllegalStateException("the document is read-only");
    super.replaceString(startOffset, endOffset, newText);
  }
}
