package com.H.h.H.license;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.Method;

// The names under which the licence code reaches ReflectionUtil's packed-key lookups and argument packing.
public class StringDecoder extends ReflectionUtil {

  public static Object[] pack(Object arg0) {
    return new Object[]{arg0};
  }

  public static Object[] toArgs(Object arg0) {
    return new Object[]{arg0};
  }

  public static Object[] empty() {
    return emptyArgs();
  }

  public static Method resolve(long a, long b) {
    return resolveMethod(a, b);
  }
}
