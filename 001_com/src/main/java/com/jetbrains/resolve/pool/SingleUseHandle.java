/*
 * Guards one pooled object with an atomic flag. tryAcquire sets the flag and then calls the
 * factory's setValue; release calls replaceValue first and clears the flag last.
 */
package com.jetbrains.resolve.pool;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

// A pooled entry that one holder at a time may lease.
final class SingleUseHandle<T> implements Lease<T> {
  private final AtomicBoolean leased = new AtomicBoolean(false);
  private final ObjectPool<T> pool;
  private final T object;

  SingleUseHandle(ObjectPool<T> pool, T object) {
    this.pool = pool;
    this.object = object;
  }

  boolean tryAcquire() {
    // getAndSet lets exactly one of several racing callers see false and win. The others return
    // false without touching the factory.
    if (leased.getAndSet(true)) return false;
    pool.factory.setValue(object);
    return true;
  }

  @Override
  @NotNull
  public T getObject() {
    return object;
  }

  @Override
  public void release() {
    pool.factory.replaceValue(object);
    leased.set(false);
  }
}
