/*
 * Binds a name and a type to a primary method and a fallback method, and picks one of two static
 * Handler values once, in the constructor. The pick depends on whether one of the methods carries
 * SignatureMethod. Each getter reads its field back through reflection with a key, given either as
 * a long or as three parts.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveBinding {
  private final String name;
  private final Class<?> type;
  private final java.lang.reflect.Method method;
  private final java.lang.reflect.Method fallbackMethod;
  private final Handler handler;


  public ReflectiveBinding(long key, String name, Class type, java.lang.reflect.Method method, java.lang.reflect.Method fallbackMethod) {
    try {
      com.intellij.ide.J.B[] pool = LightweightException.getPool();
      this.name = name;
      this.type = type;
      this.method = method;
      this.fallbackMethod = fallbackMethod;
      java.lang.reflect.Method candidate = method;
      Object[] arguments = pool;
      Handler selected;
      // The handler depends on whether the method or its fallback carries the SignatureMethod annotation.
      choice: {
        if (pool == null) {
          if (method == null) {
            candidate = fallbackMethod;
          } else if (key > 0L) {
            Object[] annotationArgs = ReflectionUtil.args(SignatureMethod.class);
            Method check = ReflectionUtil.method(-1434945808314668504L, key);
            boolean annotated;
            try {
              annotated = (Boolean) check.invoke(method, annotationArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (annotated) {
              // Both handlers come from static fields, read with a null receiver.
              selected = (Handler) ReflectionUtil.field(-1551524136983237046L, key).get(null);
              break choice;
            }
            candidate = fallbackMethod;
          }
        }
        if (key > 0L) {
          if (arguments == null) {
            if (candidate == null) {
              // Reached when the primary failed the check or was null and no fallback exists.
              selected = (Handler) ReflectionUtil.field(-1545711482462467402L, key).get(null);
              break choice;
            }
            candidate = fallbackMethod;
          }
          arguments = ReflectionUtil.args(SignatureMethod.class);
        }
        Method check = ReflectionUtil.method(-1434945808314668504L, key);
        boolean annotated;
        try {
          annotated = (Boolean) check.invoke(candidate, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (annotated) {
          selected = (Handler) ReflectionUtil.field(-1551524136983237046L, key).get(null);
        } else {
          selected = (Handler) ReflectionUtil.field(-1545711482462467402L, key).get(null);
        }
      }
      this.handler = selected;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getName(char keyHigh, int keyMiddle, int keyLow) {
    try {
      // The three parts are packed the same way: high 16 bits, middle 32 bits, then low 16 bits.
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      return (String) ReflectionUtil.field(-7672851114531555276L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public Class getType(char keyHigh, int keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      return (Class) ReflectionUtil.field(-576240861448187925L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public java.lang.reflect.Method getMethod(char keyHigh, int keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      return (java.lang.reflect.Method) ReflectionUtil.field(5306966924787778885L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Unlike the other getters, this one takes the already packed long key.
   */
  public java.lang.reflect.Method getFallbackMethod(long key) {
    try {
      return (java.lang.reflect.Method) ReflectionUtil.field(6321180335600278925L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public Handler getHandler(char keyHigh, int keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      return (Handler) ReflectionUtil.field(8330248609083066236L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
