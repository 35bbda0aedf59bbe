package com.jetbrains.resolve.pool;

// A supplier whose get may throw E.
interface ThrowingSupplier<T, E extends Throwable> {
  T get() throws E;
}
