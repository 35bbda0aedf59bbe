package com.intellij.ide.J.S;

/** A link of a licence page: its local and its guest address. */
public interface W {
  String I();

  String R();
}
