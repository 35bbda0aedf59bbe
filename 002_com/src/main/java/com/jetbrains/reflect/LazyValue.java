/*
 * Computes a value on demand and keeps it for later calls: get reads a field that ReflectionUtil
 * resolves, returns it when it is non-null, and otherwise calls the wrapped supplier and writes
 * the result back into that field. Any failure from reflection or from the supplier is rethrown
 * unchecked.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.util.function.Supplier;

class LazyValue implements Supplier {

  final Supplier valueSupplier;

  LazyValue(final long lookupKey, Supplier valueSupplier) {
    this.valueSupplier = valueSupplier;
    try {
      ReflectionUtil.findField(2993211663684695599L, lookupKey).set(this, null);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // accessed reflectively
  private Object value;

  @Override
  public synchronized Object get() {
    try {
      long lookupKey = 132386732042800L;
      Object result = ReflectionUtil.findField(-1215642346231189372L, lookupKey).get(this);
      if (result != null) {
        return result;
      }
      result = ((Supplier) ReflectionUtil.findField(-1215471292869902776L, lookupKey).get(this)).get();
      // A null result is stored as null, so the next get calls the supplier again.
      ReflectionUtil.findField(-1215642346231189372L, lookupKey).set(this, result);
      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
