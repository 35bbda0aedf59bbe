/*
 * Wraps a target object held by an ObjectPool and tracks its release with an atomic flag. Both
 * release paths read a holder from a registry field reflectively and invoke a resolved method on
 * it with the target. releaseOnce sets the flag and release clears it. Checked throwables from
 * either path escape unchecked through rethrow.
 */
package com.jetbrains.reflect;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import com.intellij.ide.J.B;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

final class ReleasableHandle implements Releasable {
  private final AtomicBoolean released = new AtomicBoolean(false);

  @NotNull
  private final Object target;

  final ObjectPool registry;

  ReleasableHandle(@NotNull ObjectPool registry, Object target) {
    this.registry = registry;
    this.target = target;
  }

  boolean releaseOnce(long key) {
    try {
      B[] pool = LightweightException.getPool();
      // getAndSet lets only one of several racing callers see false. Without a pool the value is
      // inverted, so true means this call was the one that set the flag.
      boolean result = released.getAndSet(true);
      if (pool == null) {
        result = !result;
      }

      // With a pool set, the previous flag value is returned and the registry is left alone.
      // Without one, an already released handle returns false and skips the registry call.
      if (pool != null || !result) {
        return result;
      }

      Object holder = ReflectionUtil.field(5130577706273628559L, key).get(registry);
      try {
        ReflectionUtil.method(5130645088074945480L, key).invoke(holder, ReflectionUtil.args(target));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void release(long key) {
    try {
      Object holder = ReflectionUtil.field(8912113197301259538L, key).get(registry);
      try {
        ReflectionUtil.method(8912399794259058628L, key).invoke(holder, ReflectionUtil.args(target));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The flag is cleared only after the registry call succeeds, which lets releaseOnce act
      // again.
      released.set(false);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public Object getObject(long key) {
    return target;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked, so any throwable is thrown as is; declaring a RuntimeException return
    // lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
