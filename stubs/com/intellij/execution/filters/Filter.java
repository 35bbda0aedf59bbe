// Stand-in for the IntelliJ Platform's console Filter (finds links and highlights in console lines): only the members this project calls.
package com.intellij.execution.filters;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.markup.TextAttributes;

import java.util.List;
import java.util.function.Consumer;

public interface Filter {
  /** The results for one line; entireLength is the offset of the line's end in the whole text. */
  Result applyFilter(String line, int entireLength);

  default boolean shouldRunHeavy() { return false; }

  default void applyHeavyFilter(Document document, int startOffset, int startLineNumber, Consumer<? super Result> consumer) {}

  /**
   * Unlike the platform's Result, which is itself a ResultItem, this one only holds a list of
   * items.
   */
  class Result {
    private final List<ResultItem> resultItems;

    public Result(List<ResultItem> resultItems) { this.resultItems = resultItems; }

    public List<ResultItem> getResultItems() { return resultItems; }
  }

  class ResultItem {
    private final int highlightStartOffset;
    private final int highlightEndOffset;
    private final HyperlinkInfo hyperlinkInfo;
    private final TextAttributes highlightAttributes;
    private final TextAttributes followedHyperlinkAttributes;

    public ResultItem(int highlightStartOffset, int highlightEndOffset, HyperlinkInfo hyperlinkInfo,
                      TextAttributes highlightAttributes, TextAttributes followedHyperlinkAttributes) {
      this.highlightStartOffset = highlightStartOffset;
      this.highlightEndOffset = highlightEndOffset;
      this.hyperlinkInfo = hyperlinkInfo;
      this.highlightAttributes = highlightAttributes;
      this.followedHyperlinkAttributes = followedHyperlinkAttributes;
    }

    public int getHighlightStartOffset() { return highlightStartOffset; }

    public int getHighlightEndOffset() { return highlightEndOffset; }

    public HyperlinkInfo getHyperlinkInfo() { return hyperlinkInfo; }

    public TextAttributes getHighlightAttributes() { return highlightAttributes; }

    public TextAttributes getFollowedHyperlinkAttributes() { return followedHyperlinkAttributes; }
  }
}
