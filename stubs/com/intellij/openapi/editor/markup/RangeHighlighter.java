// Stand-in for the IntelliJ Platform's RangeHighlighter (a highlighted range of a document): only the members this project calls.
package com.intellij.openapi.editor.markup;

import com.intellij.openapi.util.UserDataHolderBase;

public class RangeHighlighter extends UserDataHolderBase {
  private final int startOffset;
  private final int endOffset;

  public RangeHighlighter(int startOffset, int endOffset) {
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }

  public int getStartOffset() { return startOffset; }

  public int getEndOffset() { return endOffset; }
}
