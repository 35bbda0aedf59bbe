package com.jetbrains.codeWithMe.model;

// The name under which 002's licensed asset reaches ReflectionUtil's lookups; keyArgs packs a split key, intArgs one code.
public class ReflectionIndex extends ReflectionUtil {

  public static Object[] keyArgs(char high, int middle, int low) {
    return packArgs(high, middle, low);
  }

  public static Object[] intArgs(int code) {
    return packArgs(code);
  }
}
