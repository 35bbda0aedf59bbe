package com.intellij.ide.dispatch;

/** One option the subscription-tips step offers: its id and the text of its check box. */
public final class TipEntry {
  private final String id;
  private final String text;

  public TipEntry(String id, String text) {
    this.id = id;
    this.text = text;
  }

  public String getId() {
    return id;
  }

  public String getText() {
    return text;
  }
}
