package com.H.h.H.license;

import com.norsarix.bridge.license.ReflectionUtil2;

import java.lang.reflect.Method;

// Further names under which the licence code reaches ReflectionUtil2's packed-key lookups (001's table) and argument packing.
public class StringDecoder extends ReflectionUtil2 {

  // one argument, even an array (ReflectionUtil2.pack would spread it)
  public static Object[] pack(Object arg0) {
    return new Object[]{arg0};
  }

  public static Object[] empty() {
    return emptyArgs();
  }

  public static Method resolve(long a, long b) {
    return resolveMethod(a, b);
  }
}
