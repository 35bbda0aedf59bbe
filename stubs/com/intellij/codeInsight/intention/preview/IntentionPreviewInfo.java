// Stand-in for the IntelliJ Platform's IntentionPreviewInfo: what an intention would do, shown before it runs.
package com.intellij.codeInsight.intention.preview;

public class IntentionPreviewInfo {
  /** No preview. */
  public static final IntentionPreviewInfo EMPTY = new IntentionPreviewInfo();

  /** A preview given as HTML. */
  public static class Html extends IntentionPreviewInfo {
    private final String content;

    public Html(String content) { this.content = content; }

    public String content() { return content; }
  }
}
