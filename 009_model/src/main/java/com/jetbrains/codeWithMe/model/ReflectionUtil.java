/*
 * Gives several names to a few operations: method and field lookups by a pair of long keys, all
 * sent to resolveMethod or resolveField; packing call arguments into an Object array; and empty
 * arrays from emptyArgs. It holds no state.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

// The names under which the callers reach ArgumentPacker's packed-key lookups and argument packing.
public class ReflectionUtil extends ArgumentPacker {

  public static Method method(long a, long b) {
    return resolveMethod(a, b);
  }

  public static Method findMethod(long a, long b) {
    return resolveMethod(a, b);
  }

  public static Method getMethod(long a, long b) {
    return resolveMethod(a, b);
  }

  public static Field field(long a, long b) {
    return resolveField(a, b);
  }

  public static Field findField(long a, long b) {
    return resolveField(a, b);
  }

  public static Field getField(long a, long b) {
    return resolveField(a, b);
  }

  public static Object[] args(Object arg0) {
    return new Object[]{arg0};
  }

  /**
   * The varargs forms return the caller's array itself, so an array passed directly is shared with
   * the result.
   */
  public static Object[] args(Object... args) {
    return args;
  }

  public static Object[] getArgs(Object... args) {
    return args;
  }

  public static Object[] arguments(Object... args) {
    return args;
  }

  public static Object[] packArguments(Object... args) {
    return args;
  }

  public static Object[] noArgs() {
    return emptyArgs();
  }

  public static Object[] noArguments() {
    return emptyArgs();
  }

  /**
   * The proxy implements type alone, so type must be an interface; it lives in type's class loader
   * and sends every call to handler.
   */
  public static Object proxy(Class type, InvocationHandler handler) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
  }
}
