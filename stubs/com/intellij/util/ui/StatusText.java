// Stand-in for the IntelliJ Platform's StatusText (the text a component shows while empty): only the members this project calls.
package com.intellij.util.ui;

public class StatusText {
  private String text = "";

  public StatusText setText(String text) {
    this.text = text;
    return this;
  }

  public String getText() {
    return text;
  }
}
