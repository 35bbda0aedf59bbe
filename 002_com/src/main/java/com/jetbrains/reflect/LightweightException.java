package com.jetbrains.reflect;

import com.intellij.ide.support.Attribute;

/**
 * This is a more lightweight version of {@link java.lang.Exception},
 * which does not fill in the stack trace.
 * <p/>
 * Usage:
 * <pre>
 * {@code
 * public class MyException extends LightweightException}
 * </pre>
 */
@SuppressWarnings({"RedundantThrows", "CallToPrintStackTrace"})
public class LightweightException extends Exception {

  private static Attribute[] pool;

  static {
    if (getPool() != null) {
      setPool(new Attribute[4]);
    }
  }

  public LightweightException() {
  }

  public LightweightException(String message) {
    super(message);
  }

  public LightweightException(String message, Throwable cause) {
    super(message, cause);
  }

  public LightweightException(Throwable cause) {
    super(cause);
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }

  public static void setPool(Attribute[] attributes) {
        pool = attributes;
    }

  public static Attribute[] getPool() {
        return pool;
    }
}
