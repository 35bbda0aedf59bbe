/*
 * A PropertyStore that caches the strings it loads. For indices below a limit, which the
 * constructor sets to 256, load asks loadStrings for a lazily built array. loadStrings calls
 * fillStrings when the array is still null, and fillStrings fills it from PropertyStore.load.
 * Indices at or above the limit go straight to the superclass. The key is split into three parts
 * between loadStrings and fillStrings and then reassembled.
 */
package com.jetbrains.reflect;

import com.intellij.ide.J.B;
import com.jetbrains.codeWithMe.model.ReflectionUtil;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class StringTable extends PropertyStore {
  private String[] table;
  private int capacity;

  StringTable() {
    super();
    long key = 56985993462897L;
    try {
      ReflectionUtil.findField(-4503855827522316285L, key).setInt(this, 256);
    } catch (Throwable thrown) {
      throw rethrowChecked(thrown);
    }
  }

  @Override
  public String load(int index, long key) {
    try {
    long derivedKey = key ^ 0x74e590577b96L;
    // The index is compared against the limit field only; a negative index passes this check and
    // fails on the array access.
    if (index < ReflectionUtil.findField(643488232905527698L, key).getInt(this)) {
      Object[] arguments = ReflectionUtil.packArguments(derivedKey);
      Method method = ReflectionUtil.findMethod(643526539591098798L, key);
      String[] strings;
      try {
        strings = (String[]) method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return strings[index];
    }

    // XOR with zero leaves the key unchanged, so the superclass receives the caller's key as is.
    return super.load(index, key ^ 0L);
  } catch (Throwable thrown) {
    throw rethrowChecked(thrown);
  }
}

  private String[] loadStrings(long key) {
    try {
    long derivedKey = key ^ 0x7910282e712dL;
    // Splits derivedKey into a 16-bit high, 32-bit middle and 16-bit low part, the inverse of the
    // assembly in fillStrings; 0x0001000000020003 splits into 1, 2 and 3.
    int keyHigh = (int) (derivedKey >>> 0x30);
    int keyMiddle = (int) (derivedKey << 0x10 >>> 0x20);
    int keyLow = (int) (derivedKey << 0x30 >>> 0x30);
    B[] pool = LightweightException.getPool();

    String[] strings = (String[]) ReflectionUtil.findField(8320649354824850714L, key).get(this);
    // With a pool set, the array is returned as read, which may be null before any fill.
    if (pool != null) return strings;
    if (strings == null) {
      Object[] arguments = ReflectionUtil.packArguments((char) keyHigh, keyMiddle, keyLow);
      Method method = ReflectionUtil.findMethod(8320593891495055564L, key);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    // The field is re-read because fillStrings stores a new array rather than returning one.
    strings = (String[]) ReflectionUtil.findField(8320649354824850714L, key).get(this);
    return strings;
  } catch (Throwable thrown) {
    throw rethrowChecked(thrown);
  }
}

  private void fillStrings(char keyHigh, int keyMiddle, int keyLow) {
    try {
    StringTable self = this;
    long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    long derivedKey = key ^ 0xdf5b8790abbL;
    B[] pool = LightweightException.getPool();
    // The array is stored in the field before the loop fills it, and each entry comes from the
    // superclass with the XOR-derived key.
    var strings = new String[ReflectionUtil.findField(168089862136879913L, key).getInt(self)];

    ReflectionUtil.findField(168211607342902327L, key).set(self, strings);

    for (int i = 0; i < ReflectionUtil.findField(168089862136879913L, key).getInt(self); ++i) {
      ((String[]) ReflectionUtil.findField(168211607342902327L, key).get(self))[i] = super.load(i, derivedKey);
      // with a pool set, only the first entry is filled
      if (pool != null) break;
    }

    // never returns for a non-positive middle key part
    while (keyMiddle <= 0) {
    }
  } catch (Throwable thrown) {
    // Any failure, including a reflection error, propagates unchecked to load.
    throw rethrowChecked(thrown);
  }
}

  /**
   * Throws the given throwable unchecked; the return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowChecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
