package com.intellij.ide.dispatch;

/** A subscription made on a {@link ModelProxy}; closing it stops the notifications. */
public interface Result {
  void close();
}
