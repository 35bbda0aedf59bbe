// Stand-in for the IntelliJ Platform's Disposer: only the members this project calls.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

public final class Disposer {
  /** A disposable with nothing of its own to release. */
  public static Disposable newDisposable() {
    return () -> {
    };
  }

  public static void dispose(Disposable disposable) {
    disposable.dispose();
  }
}
