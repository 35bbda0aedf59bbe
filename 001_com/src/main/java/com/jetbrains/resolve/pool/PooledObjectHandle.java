/*
 * A lease over one value that keeps its pool so that release can return the value to the pool's
 * factory through replaceValue.
 */
package com.jetbrains.resolve.pool;

import org.jetbrains.annotations.NotNull;

class PooledObjectHandle<T> implements Lease<T> {
  final T object;
  final ObjectPool<T> pool;
  
  PooledObjectHandle(ObjectPool<T> pool, T object) {
    this.pool = pool;
    this.object = object;
  }

  @Override
  @NotNull
  public T getObject() {
    return object;
  }

  @Override
  public void release() {
    pool.factory.replaceValue(object);
  }
}
