// Stand-in for the IntelliJ Platform's ContainerUtil: only the members this project calls.
package com.intellij.util.containers;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ContainerUtil {
  private static final class CopyOnWriteConcurrentList<E> extends CopyOnWriteArrayList<E> implements ConcurrentList<E> {
  }

  public static <E> ConcurrentList<E> createConcurrentList() {
    return new CopyOnWriteConcurrentList<>();
  }
}
