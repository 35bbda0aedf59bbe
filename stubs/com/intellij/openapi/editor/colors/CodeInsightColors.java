// Stand-in for the IntelliJ Platform's CodeInsightColors: only the keys this project reads.
package com.intellij.openapi.editor.colors;

public interface CodeInsightColors {
  TextAttributesKey HYPERLINK_ATTRIBUTES = new TextAttributesKey("HYPERLINK_ATTRIBUTES");
  TextAttributesKey FOLLOWED_HYPERLINK_ATTRIBUTES = new TextAttributesKey("FOLLOWED_HYPERLINK_ATTRIBUTES");
}
