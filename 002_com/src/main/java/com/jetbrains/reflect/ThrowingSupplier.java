/*
 * A supplier whose get may throw the checked exception type E.
 */
package com.jetbrains.reflect;

@FunctionalInterface
interface ThrowingSupplier<T, E extends Throwable> {
  T get() throws E;
}
