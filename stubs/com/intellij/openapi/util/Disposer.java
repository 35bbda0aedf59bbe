// Stand-in for the IntelliJ Platform's Disposer (the tree of disposables): only the members this project calls.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class Disposer {
  private static final Map<Disposable, List<Disposable>> children = new IdentityHashMap<>();

  private Disposer() {
  }

  /** A disposable with nothing of its own to release. */
  public static Disposable newDisposable() {
    return () -> {
    };
  }

  // The child is disposed with the parent.
  public static synchronized void register(Disposable parent, Disposable child) {
    children.computeIfAbsent(parent, p -> new ArrayList<>()).add(child);
  }

  // Disposes the children (last registered first), then the disposable itself.
  public static void dispose(Disposable disposable) {
    List<Disposable> own;
    synchronized (Disposer.class) {
      own = children.remove(disposable);
    }
    if (own != null) {
      for (int i = own.size() - 1; i >= 0; i--) dispose(own.get(i));
    }
    disposable.dispose();
  }
}
