// Stand-in for the IntelliJ Platform's ContainerUtil: only the members this project calls.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public final class ContainerUtil {
  private static final class CopyOnWriteConcurrentList<E> extends CopyOnWriteArrayList<E> implements ConcurrentList<E> {
  }

  public static <E> ConcurrentList<E> createConcurrentList() {
    return new CopyOnWriteConcurrentList<>();
  }

  public static <T, V> List<V> map(Iterable<? extends T> items, java.util.function.Function<? super T, ? extends V> mapping) {
    List<V> result = new java.util.ArrayList<>();
    for (T item : items) result.add(mapping.apply(item));
    return result;
  }

  public static <T> List<T> filter(T[] items, Predicate<? super T> condition) {
    List<T> result = new ArrayList<>();
    for (T item : items) {
      if (condition.test(item)) result.add(item);
    }
    return result;
  }

  public static <T> boolean exists(Iterable<? extends T> items, Predicate<? super T> condition) {
    return find(items, condition) != null;
  }

  public static <T> T find(Iterable<? extends T> items, Predicate<? super T> condition) {
    for (T item : items) {
      if (condition.test(item)) return item;
    }
    return null;
  }
}
