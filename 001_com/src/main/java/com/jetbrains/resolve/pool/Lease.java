package com.jetbrains.resolve.pool;

import org.jetbrains.annotations.NotNull;

// An object handed out by ObjectPool until it is released.
interface Lease<T> {
  @NotNull
  T getObject();

  void release();
}
