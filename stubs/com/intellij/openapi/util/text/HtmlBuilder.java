// Stand-in for the IntelliJ Platform's HtmlBuilder: only the members this project calls.
package com.intellij.openapi.util.text;

public class HtmlBuilder {
  private final StringBuilder html = new StringBuilder();

  public HtmlBuilder append(HtmlChunk chunk) {
    html.append(chunk);
    return this;
  }

  @Override
  public String toString() {
    return html.toString();
  }
}
