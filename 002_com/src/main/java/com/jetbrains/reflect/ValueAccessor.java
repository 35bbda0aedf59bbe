/*
 * Generic contract for getting, setting and resetting a single value.
 */
package com.jetbrains.reflect;

public interface ValueAccessor<Data> {

  Data get();

  void set(Data value);

  void reset(Data value);
}
