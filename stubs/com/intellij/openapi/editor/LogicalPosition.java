// Stand-in for the IntelliJ Platform's LogicalPosition: a line and column of a document.
package com.intellij.openapi.editor;

public record LogicalPosition(int line, int column, boolean leansForward) {
  public LogicalPosition(int line, int column) { this(line, column, false); }

  public int getLine() { return line; }

  public int getColumn() { return column; }

  public boolean getLeansForward() { return leansForward; }
}
