package com.intellij.ide.remote2;

/** An asset store could not write its file. */
public class LoadException extends Exception {
  public LoadException(Throwable cause) {
    super(cause);
  }
}
