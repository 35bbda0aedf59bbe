/*
 * Keeps a list of ReleasableHandle objects, each wrapping a resource produced by invoking a
 * looked-up method on the accessor passed to the constructor. acquire walks that list and either
 * returns a pooled handle or builds a new resource through the stored accessor. It registers the
 * new resource through a further looked-up method and wraps it in a ReflectiveHandle. All fields
 * and methods are reached through ReflectionUtil with keys derived from the caller's key.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ObjectPool<T> {

  private final List<ReleasableHandle> items;
  private final ValueAccessor<T> factory;
  ObjectPool(long key, int size, ValueAccessor accessor) {
    try {
      this.factory = accessor;
      this.items = new ArrayList<>();

      // A size of zero or less leaves the list empty, so every acquire then goes straight to
      // creating a new resource.
      for (int index = 0; index < size; index++) {
        List list = (List)ReflectionUtil.field(3823174006615267483L, key).get(this);
        Object[] noArgs = ReflectionUtil.noArgs();
        Method method = ReflectionUtil.method(3823264050813672015L, key);
        Object created;
        try {
          created = method.invoke(accessor, noArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Each handle keeps a reference to this pool alongside the created object.
        list.add(new ReleasableHandle(this, created));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public Releasable acquire(char keyHigh, int keyMid, int keyLow) {
    try {
      long key = (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48;
      // argKey is the packed key XORed with a fixed mask and is only used to build the match
      // arguments.
      long argKey = key ^ 0x769e1b56a411L;
      Object[] attributes = LightweightException.getPool();
      Iterator iterator = ((List)ReflectionUtil.field(-2079005962490376528L, key).get(this)).iterator();
      Object resource;

      // Reuse the first pooled handle that matches the key, otherwise create a new resource
      while (true) {
        if (!iterator.hasNext()) {
          Object source = ReflectionUtil.field(-2080082882156771938L, key).get(this);
          Object[] noArgs = ReflectionUtil.noArgs();
          Method create = ReflectionUtil.method(-2079059997431575452L, key);
          try {
            resource = create.invoke(source, noArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          break;
        }

        ReleasableHandle handle = (ReleasableHandle)iterator.next();
        // The sign of keyLow is tested on the raw int, while the key keeps only its low 16 bits.
        // So keyLow of -1 and 65535 give the same key but take different branches here.
        if (keyLow < 0) {
          Method method = ReflectionUtil.method(-2079888867840100391L, key);
          try {
            method.invoke(handle, attributes);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // In this branch the first handle is always used, and the returned wrapper holds the
          // iterator rather than a resource.
          return new ReflectiveHandle(this, iterator);
        }

        if (attributes != null) {
          // With a non-null pool array the first handle is taken without testing for a match.
          resource = handle;
          break;
        }

        Object[] args = ReflectionUtil.args(argKey);
        Method matches = ReflectionUtil.method(-2079962632292488806L, key);
        boolean matched;
        try {
          matched = (Boolean)matches.invoke(handle, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (matched) {
          return handle;
        }
      }

      // Reached only after the list is exhausted or the pool branch breaks out. The chosen
      // resource is passed to a method invoked on the stored accessor before it is wrapped.
      Object source = ReflectionUtil.field(-2080082882156771938L, key).get(this);
      Object[] args = ReflectionUtil.args(resource);
      Method method = ReflectionUtil.method(-2079888867840100391L, key);
      try {
        method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new ReflectiveHandle(this, resource);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
