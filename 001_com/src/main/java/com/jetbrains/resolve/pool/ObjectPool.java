/*
 * Holds a fixed set of values made up front, each in a single-use handle; acquire returns the
 * first handle that accepts tryAcquire, or else a handle over a fresh value that lives outside the
 * pool.
 */
package com.jetbrains.resolve.pool;

import java.util.ArrayList;
import java.util.List;

final class ObjectPool<T> {
  final CallGuard<T> factory;
  private final List<SingleUseHandle<T>> entries;

  ObjectPool(int size, CallGuard<T> factory) {
    this.factory = factory;
    entries = new ArrayList<>();
    
    // With size zero no entries exist, so every acquire makes a new value.
    for (int i = 0; i < size; i++) entries.add(new SingleUseHandle<>(this, factory.getValue()));
  }
  
  public Lease<T> acquire() {
    for (SingleUseHandle<T> entry : entries) if (entry.tryAcquire()) return entry;
    
    // No pooled entry free: hand out a fresh value outside the pool
    var value = factory.getValue();
    factory.setValue(value);
    return new PooledObjectHandle<>(this, value);
  }
}
