/*
 * Walks a character sequence two characters at a time and produces one byte per step. decodeByte
 * reads the sequence and a position through y.c lookups and advances the position once per
 * character. It turns each character into an int through a reflectively found static method and
 * joins the two as high and low nibble. next delegates through reflection and unwraps invocation
 * errors so the real cause propagates.
 */
package com.jetbrains.codec.hex;

import com.intellij.ide.J.B;
import com.jetbrains.codec.security.InvalidEncodingException;
import com.jetbrains.codeWithMe.model.y;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

class HexByteIterator implements Iterator {

  int position;
  final CharSequence hexEncodedSigString;

  /**
   * The three key arguments are accepted but not stored; only the sequence is kept, and reading
   * starts at position 0.
   */
  HexByteIterator(char keyHigh, int keyMiddle, int keyLow, CharSequence hexEncodedSigString) {
    this.position = 0;
    this.hexEncodedSigString = hexEncodedSigString;
  }

  @Override
  public boolean hasNext() {
    final int mode = Handle.getMode();
    int r = this.position + 1;
    // With a non-zero mode this asks whether position + 1 is still inside the sequence, so two
    // characters remain; e.g. length 4 and position 3 gives false. With mode 0 the result depends
    // only on whether position is even.
    if (mode != 0) {
      r = r < this.hexEncodedSigString.length() ? 1 : 0;
    }
    return (r & 1) != 0;
  }

  @Override
  public Object next() {
    try {
      long $key_mangled = 125424441428072L;
      Object[] args = y.a($key_mangled ^ 0x4850e79bc587L);
      Method method = y.d(900863781876750165L, $key_mangled);
      try {
        // InvocationTargetException is unwrapped below so callers see the invoked method's own
        // exception.
        return (Byte) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Byte decodeByte(long $key_mangled) {
    try {
      // Splits the derived key into its top 16 bits, middle 32 bits and low 16 bits, which go with
      // each character to the digit method.
      long digitKey = $key_mangled ^ 0x5431a9c7e347L;
      int keyPrefix = (int) (digitKey >>> 48);
      int keyMiddle = (int) (digitKey << 16 >>> 32);
      int keySuffix = (int) (digitKey << 48 >>> 48);
      final int state = Handle.getState();
      Byte result;
      try {
        CharSequence leftSequence = (CharSequence) y.c(-3961123414188262553L, $key_mangled).get(this);
        int leftIndex = y.c(-3961166221137341528L, $key_mangled).getInt(this);
        y.c(-3961166221137341528L, $key_mangled).setInt(this, leftIndex + 1);
        Object[] leftArgs = y.a(leftSequence.charAt(leftIndex), (char) keyPrefix, keyMiddle, keySuffix);
        Method leftMethod = y.d(-3961017648611045590L, $key_mangled);
        int leftChar;
        try {
          leftChar = (Integer) leftMethod.invoke(null, leftArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        CharSequence rightSequence = (CharSequence) y.c(-3961123414188262553L, $key_mangled).get(this);
        int rightIndex = y.c(-3961166221137341528L, $key_mangled).getInt(this);
        y.c(-3961166221137341528L, $key_mangled).setInt(this, rightIndex + 1);
        Object[] rightArgs = y.a(rightSequence.charAt(rightIndex), (char) keyPrefix, keyMiddle, keySuffix);
        Method rightMethod = y.d(-3961017648611045590L, $key_mangled);
        int rightChar;
        try {
          rightChar = (Integer) rightMethod.invoke(null, rightArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Shifting left by 4 makes the first value the high nibble; if the calls return 10 and 15
        // the sum is 175, which the byte cast stores as -81.
        result = (byte) ((leftChar << 4) + rightChar);
      } catch (InvalidEncodingException e) {
        throw new RuntimeException(e);
      }
      int size = state;
      // The trailing B.J call is skipped only when the key is non-negative and state is 0;
      // otherwise a non-negative key uses a four-slot array.
      if ($key_mangled >= 0L) {
        if (size == 0) {
          return result;
        }
        size = 4;
      }
      B.J(new String[size]);
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
