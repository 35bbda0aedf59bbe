/*
 * Holds a pool and an object, and works with them only through fields and methods that
 * ReflectionUtil resolves from the caller's key. getObject returns one field of this handle.
 * release reads a field of this handle, reads a field of that value, and invokes a resolved method
 * on it, passing another field of this handle as the argument. Failures are rethrown unchecked.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

class ReflectiveHandle implements Releasable {

  // both fields are accessed reflectively
  final ObjectPool pool;
  final Object obj;

  ReflectiveHandle(ObjectPool pool, Object obj) {
    this.pool = pool;
    this.obj = obj;
  }

  @NotNull
  @Override
  public Object getObject(long lookupKey) {
    try {
      return ReflectionUtil.findField(-8962289560197858122L, lookupKey).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void release(long lookupKey) {
    try {
      final Object pool = ReflectionUtil.findField(8912469804662989195L,
        lookupKey).get(this);
      final Object callDurationPool = ReflectionUtil.findField(8912113197301259538L,
        lookupKey).get(pool);
      final Object key = ReflectionUtil.findField(8912203468605949063L,
        lookupKey).get(this);
      Method method = ReflectionUtil.findMethod(8912399794259058628L, lookupKey);
      try {
        method.invoke(callDurationPool, ReflectionUtil.args(key));
      } catch (InvocationTargetException e) {
        // Unwraps the invocation so callers get the invoked method's own exception rather than
        // InvocationTargetException.
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
