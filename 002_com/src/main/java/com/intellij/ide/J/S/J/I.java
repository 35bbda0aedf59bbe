package com.intellij.ide.J.S.J;

import java.util.concurrent.Executor;

/** The service that makes the licence dialogs' panels, running its work on the executor given. */
public class I {
  final Executor executor;

  public I(Executor executor) {
    this.executor = executor;
  }
}
