package com.jetbrains.codeWithMe.model;

// Another name under which callers reach ReflectionUtil's packed-key lookups (findMethod, resolveMethod, packArguments)
// and its empty argument lists (the 008 callers).
public class ReflectionHelper extends ReflectionUtil {
  public static Object[] invocationArguments() {
    return emptyArgs();
  }

  public static Object[] invocationArgs() {
    return emptyArgs();
  }
}
