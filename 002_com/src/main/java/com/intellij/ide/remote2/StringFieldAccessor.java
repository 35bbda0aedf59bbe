/*
 * Holds one string and returns a string read reflectively from this instance through an accessor
 * chosen by a constant and the caller's id.
 */
package com.intellij.ide.remote2;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

public class StringFieldAccessor {
  private final String value;

  public StringFieldAccessor(String str) {
    value = str;
  }

  public String readValue(long instanceId) {
    try {
      return (String)ReflectionUtil.field(-4205674824312595768L, instanceId).get(this);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable toThrow) throws T {
    throw (T)toThrow;
  }
}
