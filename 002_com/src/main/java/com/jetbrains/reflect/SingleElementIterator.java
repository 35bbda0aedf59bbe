/*
 * Yields its single element once. The constructor sets a boolean flag located through
 * ReflectionUtil, hasNext reports that flag, and next clears it and returns the stored value. When
 * LightweightException's pool is non-null, next returns the iterator itself and leaves the flag
 * set.
 */
package com.jetbrains.reflect;

import com.intellij.ide.J.B;
import com.jetbrains.codeWithMe.model.ReflectionUtil;
import java.util.Iterator;
import java.util.NoSuchElementException;

class SingleElementIterator implements Iterator {
  private boolean pending;

  final Object element;

  SingleElementIterator(Object element, long code) {
    try {
      this.element = element;
      // The code argument is the key used to locate the flag, so each instance starts with one
      // element pending.
      ReflectionUtil.findField(-5407487065295490934L, code).setBoolean(this, true);
    } catch (Throwable thrown) {
      throw rethrowChecked(thrown);
    }
  }

  @Override
  public boolean hasNext() {
    try {
      return ReflectionUtil.findField(-3649917073021433562L, 66171865188430L)
          .getBoolean(this);
    } catch (Throwable thrown) {
      throw rethrowChecked(thrown);
    }
  }

  @Override
  public Object next() {
    try {
      long key = 36982881550020L;
      B[] pool = LightweightException.getPool();

      Object self = this;

      if (pool != null) return self;

      // The flag is cleared before the value is returned, so a second call takes the else branch
      // and throws NoSuchElementException.
      if (ReflectionUtil.findField(8922473426827624364L, key).getBoolean(self)) {
        ReflectionUtil.findField(8922473426827624364L, key).setBoolean(this, false);

        return ReflectionUtil.findField(8922477257852637076L, key).get(self);
      } else throw new NoSuchElementException();
    } catch (Throwable thrown) {
      throw rethrowChecked(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrowChecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
