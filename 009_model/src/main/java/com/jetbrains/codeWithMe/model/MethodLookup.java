package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Method;

// Another name under which callers reach ReflectionUtil's packed-key lookups (the Lux callers in 010).
public class MethodLookup extends ReflectionUtil {
  public static Method resolve(long a, long b) {
    return method(a, b);
  }
}
