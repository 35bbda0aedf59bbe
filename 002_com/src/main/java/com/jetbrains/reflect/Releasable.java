package com.jetbrains.reflect;

/** A lease of a pooled object: the object itself, and handing it back to the pool. */
interface Releasable {
  Object getObject(long key);

  void release(long key);
}
