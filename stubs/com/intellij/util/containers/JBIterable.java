// Stand-in for the IntelliJ Platform's JBIterable: a lazily filtered iterable, only the members this project calls.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public final class JBIterable<E> implements Iterable<E> {
  private final Iterable<E> items;

  private JBIterable(Iterable<E> items) {
    this.items = items;
  }

  public static <E> JBIterable<E> from(Iterable<E> items) {
    return new JBIterable<>(items);
  }

  @Override
  public Iterator<E> iterator() {
    return items.iterator();
  }

  /**
   * This filters at once into a copy. The platform's JBIterable filters lazily, so it sees later
   * changes to its source.
   */
  public JBIterable<E> filter(Predicate<? super E> condition) {
    List<E> result = new ArrayList<>();
    for (E e : items) if (condition.test(e)) result.add(e);
    return new JBIterable<>(result);
  }

  public JBIterable<E> skip(int count) {
    List<E> result = new ArrayList<>();
    int i = 0;
    for (E e : items) if (i++ >= count) result.add(e);
    return new JBIterable<>(result);
  }

  public E find(Predicate<? super E> condition) {
    for (E e : items) if (condition.test(e)) return e;
    return null;
  }

  public E first() {
    Iterator<E> it = items.iterator();
    return it.hasNext() ? it.next() : null;
  }
}
