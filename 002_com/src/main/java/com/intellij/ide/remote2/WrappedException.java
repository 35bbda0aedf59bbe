package com.intellij.ide.remote2;

/** The failure of an asset store's save, wrapping its cause. */
public class WrappedException extends LoadException {
  public WrappedException(AssetStore store, Throwable cause) {
    super(cause);
  }
}
