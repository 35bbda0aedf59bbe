package com.jetbrains.reflect;

import com.intellij.ide.J.B;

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

  private static B[] pool;

  static {
    if (getPool() != null) {
      setPool(new B[4]);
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

  public static void setPool(B[] attributes) {
        pool = attributes;
    }

  public static B[] getPool() {
        return pool;
    }
}
