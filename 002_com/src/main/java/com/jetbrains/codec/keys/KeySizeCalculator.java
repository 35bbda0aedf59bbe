/*
 * Maps a modulus size to a fixed integer level. keySizeForModulus gets an int from the modulus
 * through a reflectively found method and hands it, with a derived key, to another static method.
 * keySizeFor picks the level from thresholds, and which thresholds apply depends on
 * SecretKeyHolder's shared array and on the key's sign.
 */
package com.jetbrains.codec.keys;

import com.intellij.ide.J.B;
import com.jetbrains.codeWithMe.model.y;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class KeySizeCalculator {

  public static int keySizeForModulus(long $key_mangled, BigInteger modulus) throws Throwable {
    long derivedKey = $key_mangled ^ 0x10b1fb82fef9L;
    Object[] lengthArgs = y.d();
    Method lengthMethod = y.d(-5125936817081653191L, $key_mangled);
    int length;
    try {
      length = (Integer) lengthMethod.invoke(modulus, lengthArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    Object[] sizeArgs = y.a(length, derivedKey);
    Method sizeMethod = y.d(-4702896823869389018L, $key_mangled);
    try {
      return (Integer) sizeMethod.invoke(null, sizeArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  public static int keySizeFor(int oid, long $key_mangled) {
    String[] strings = SecretKeyHolder.getStrings();
    int r;
    // Without the shared array only the 2048 threshold is used, so 1024 gives 20; with the array,
    // 1024 gives 80.
    if (strings == null) {
      r = oid >= 2048 ? 80 : 20;
    } else if (oid < 2048) {
      r = oid >= 1024 ? 80 : 20;
    } else if ($key_mangled < 0L) {
      if (oid < 3072) {
        return 128;
      }
      return oid >= 15360 ? 256 : 192;
    } else if (oid < 3072) {
      return 112;
    } else if (oid < 7680) {
      return 128;
    } else {
      return oid >= 15360 ? 256 : 192;
    }

    // the shared string array is replaced only for the smaller sizes
    String[] current = B.J();
    // Only the 20 and 80 results reach this point; the larger levels return directly above.
    if ($key_mangled >= 0L) {
      if (current == null) {
        return r;
      }
      current = new String[5];
    }
    SecretKeyHolder.setStrings(current);
    return r;
  }
}
