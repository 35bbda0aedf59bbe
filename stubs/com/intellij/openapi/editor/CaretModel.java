// Stand-in for the IntelliJ Platform's CaretModel: only the members this project calls.
package com.intellij.openapi.editor;

public class CaretModel {
  private volatile int offset;

  public int getOffset() { return offset; }

  public void moveToOffset(int offset) { this.offset = offset; }
}
