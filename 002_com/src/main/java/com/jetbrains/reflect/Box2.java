/*
 * Holds one value that is read and written only through fields ReflectionUtil looks up by a
 * constant and a long key. Keys passed as a char and two ints are first packed into that long. The
 * static helpers derive keys by XOR with fixed masks, and any failure is rethrown unchanged.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Box2<T> {

  private T value;
  public Box2() {
    // The three casts split one 64-bit key into the top 16 bits, the middle 32 bits and the low 16
    // bits. The other constructor's packing rebuilds the same long from them.
    this((Object)null,
         (char)(int)((0x771e63efee76L ^ 0x582db4e42fa5L) >>> 48),
         (int)((0x771e63efee76L ^ 0x582db4e42fa5L) << 16 >>> 32),
         (int)((0x771e63efee76L ^ 0x582db4e42fa5L) << 48 >>> 48));
  }

  public Box2(Object value, char keyHigh, int keyMid, int keyLow) {
    try {
      long key = (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48;
      // Writes value into this box through the looked-up field, so the key decides which field
      // receives it.
      ReflectionUtil.field(-4218956666396096404L, key).set(this, value);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public Object getValue(long key) {
    try {
      return ReflectionUtil.field(1389219442245246552L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void setValue(Object value, char keyHigh, int keyMid, int keyLow) {
    try {
      ReflectionUtil.field(-3350281601293362018L,
                           (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48).set(this, value);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static Box2 of(long key, Object value) {
    // The caller's key is XORed with a fixed mask, then split into the three parts the constructor
    // packs back together.
    long boxKey = key ^ 0x5303e8f9078dL;
    return new Box2<>(value, (char)(int)(boxKey >>> 48), (int)(boxKey << 16 >>> 32), (int)(boxKey << 48 >>> 48));
  }

  public static Object extract(long key, Box2 box) {
    try {
      long argKey = key ^ 0x3de1a814104eL;
      Object[] attributes = LightweightException.getPool();
      // Returns null without any lookup only when both getPool and box are null.
      if (attributes == null && box == null) {
        return null;
      }

      Object[] args = ReflectionUtil.args(argKey);
      Method method = ReflectionUtil.method(398559804982051621L, key);
      try {
        return method.invoke(box, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String toString() {
    try {
      // Uses a fixed key, so the result does not depend on any caller input; a null field value
      // prints as "null".
      return String.valueOf(ReflectionUtil.field(8751933967999267946L, 127418727628245L).get(this));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
