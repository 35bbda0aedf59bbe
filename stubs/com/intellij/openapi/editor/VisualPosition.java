// Stand-in for the IntelliJ Platform's VisualPosition: a line and column as shown on screen.
package com.intellij.openapi.editor;

public record VisualPosition(int line, int column, boolean leansRight) {
  public VisualPosition(int line, int column) { this(line, column, false); }
}
