package com.jetbrains.codeWithMe.model;

// ReflectionUtil under the name the 008 callers use.
public class ReflectionHelper extends ReflectionUtil {
  public static Object[] invocationArguments() {
    return emptyArgs();
  }

  public static Object[] invocationArgs() {
    return emptyArgs();
  }
}
