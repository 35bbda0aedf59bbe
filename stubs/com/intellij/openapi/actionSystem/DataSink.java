// Stand-in for the IntelliJ Platform's DataSink: where a data provider puts its values, now or on demand.
package com.intellij.openapi.actionSystem;

import java.util.function.Supplier;

public interface DataSink {
  <T> void set(DataKey<T> key, T data);

  <T> void lazy(DataKey<T> key, Supplier<? extends T> data);

  /** Says the key has no value here, so no later provider is asked for it. */
  <T> void lazyNull(DataKey<T> key);
}
