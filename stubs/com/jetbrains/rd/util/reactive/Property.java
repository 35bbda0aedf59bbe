// Stand-in for the rd framework's Property: stores a value and tells its listeners each time it is set.
package com.jetbrains.rd.util.reactive;

import com.jetbrains.rd.util.lifetime.Lifetime;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class Property<T> implements IPropertyView<T> {
  private volatile T value;
  private final List<Consumer<T>> listeners = new CopyOnWriteArrayList<>();

  public Property(T value) {
    this.value = value;
  }

  @Override
  public T getValue() {
    return value;
  }

  public void setValue(T newValue) {
    set(newValue);
  }

  public void set(T newValue) {
    value = newValue;
    for (Consumer<T> listener : listeners) listener.accept(newValue);
  }

  public void advise(Consumer<T> listener) {
    listeners.add(listener);
    listener.accept(value);
  }

  /** Tells the handler the value now and on each change, while the lifetime lasts. */
  public void advise(Lifetime lifetime, Consumer<T> handler) {
    advise(v -> { if (lifetime.isAlive()) handler.accept(v); });
  }
}
