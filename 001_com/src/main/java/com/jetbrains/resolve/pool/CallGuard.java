package com.jetbrains.resolve.pool;

// Creates the pooled values and is told when one is handed out or given back.
interface CallGuard<T> {
  T getValue();

  void setValue(T value);

  void replaceValue(T value);
}
