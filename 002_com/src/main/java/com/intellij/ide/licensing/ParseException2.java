package com.intellij.ide.licensing;

/** A licence-server answer that could not be taken: a title and the server's message. */
public class ParseException2 extends Exception {
  private final String title;

  public ParseException2(long key, String title, String message) {
    super(message);
    this.title = title;
  }
}
