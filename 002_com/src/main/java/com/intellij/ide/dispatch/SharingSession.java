package com.intellij.ide.dispatch;

import java.util.concurrent.CompletionStage;

/** A dialog model kind that {@link com.intellij.ide.delegate.ReflectiveDelegate#createFor} tells apart. */
public interface SharingSession {
  CompletionStage<Void> startSession();

  void setFlag(String name, long key, boolean value);

  boolean getFlag(String name, long key);

  boolean isAvailable(long key);
}
