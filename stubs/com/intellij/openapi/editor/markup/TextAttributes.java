// Stand-in for the IntelliJ Platform's TextAttributes: only the members this project calls.
package com.intellij.openapi.editor.markup;

import java.awt.Color;

public class TextAttributes {
  private final Color foregroundColor;
  private final Color backgroundColor;
  private final int fontType;

  public TextAttributes(Color foregroundColor, Color backgroundColor, int fontType) {
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.fontType = fontType;
  }

  public Color getForegroundColor() { return foregroundColor; }

  public Color getBackgroundColor() { return backgroundColor; }

  public int getFontType() { return fontType; }
}
