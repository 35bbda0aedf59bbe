package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Short names of ReflectionUtil: a packs arguments, c finds a field and d a method by packed key.
public class y extends ReflectionUtil {

  public static Object[] a(Object arg0) {
    return new Object[]{arg0};
  }

  public static Object[] a(Object... args) {
    return args;
  }

  public static Field c(long a, long b) {
    return resolveField(a, b);
  }

  public static Method d(long a, long b) {
    return resolveMethod(a, b);
  }

  public static Object[] d() {
    return emptyArgs();
  }
}
