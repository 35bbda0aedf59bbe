/*
 * Maps names to int indexes in a HashMap and mirrors each entry into a ValueHolder. Both objects
 * are created in the constructor and reached afterwards only through ReflectionUtil field lookups
 * keyed by the caller's key. store writes to both, load asks the holder for a String by index, and
 * count reads the index back from the map.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

class PropertyStore implements Bridge {

  private Map values;
  private ValueHolder handler;
  PropertyStore() {
    try {
      // The constructor uses a fixed key because it is called with no arguments.
      long key = 116461830491524L;
      HashMap map = new HashMap<>();
      ReflectionUtil.field(5227384239138354393L, key).set(this, map);
      ValueHolder holder = new ValueHolder();
      ReflectionUtil.field(5227286686724440573L, key).set(this, holder);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void store(String name, int index, long key) {
    try {
      // Derived from the caller's key by XOR with a fixed mask and handed to the holder together
      // with the index and name.
      long argKey = key ^ 0x409fde295c21L;
      ((Map)ReflectionUtil.field(6898394190527669230L, key).get(this)).put(name, index);
      Object holder = ReflectionUtil.field(6898511021372266186L, key).get(this);
      Object[] args = ReflectionUtil.args(index, argKey, name);
      Method method = ReflectionUtil.method(6898543508299943060L, key);
      try {
        method.invoke(holder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String load(int index, long key) {
    try {
      // A different mask from store's, so the same caller key yields a different argument key
      // here.
      long argKey = key ^ 0x56328950eb19L;
      Object holder = ReflectionUtil.field(643839286851240345L, key).get(this);
      Object[] args = ReflectionUtil.args(argKey, index);
      Method method = ReflectionUtil.method(644009106725178529L, key);
      Object result;
      try {
        result = method.invoke(holder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (String)result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public int count(String name, long key) {
    try {
      Object[] attributes = LightweightException.getPool();
      Object value = ((Map)ReflectionUtil.field(8863145390364100434L, key).get(this)).get(name);
      // A missing name yields -1 when getPool returns null; otherwise the stored Integer is
      // unboxed.
      if (attributes != null || value != null) {
        return (Integer)value;
      }

      return -1;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
