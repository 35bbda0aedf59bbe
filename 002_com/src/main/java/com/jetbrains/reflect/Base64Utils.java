/*
 * Encodes and decodes byte arrays with java.util.Base64. The encoder or decoder is obtained by
 * invoking a method that ReflectionUtil looks up from a constant and a caller-supplied key.
 * Checked and unchecked failures both reach the caller unchanged through rethrow.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Base64;

public class Base64Utils {

  @SuppressWarnings("Since15")
  public static byte[] encode(char keyHigh, int keyMid, byte[] data, int keyLow) throws IOException {
    try {
      // Packs the three parts into one 64-bit key: keyHigh fills bits 48 to 63, all 32 bits of
      // keyMid land in bits 16 to 47, and only the low 16 bits of keyLow are kept. For example, 1,
      // 2 and 3 give 0x0001000000020003.
      long key = (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48;
      Object[] noArgs = ReflectionUtil.noArgs();
      Method getEncoder = ReflectionUtil.method(-7375769251812597483L, key);
      Base64.Encoder encoder;
      try {
        encoder = (Base64.Encoder)getEncoder.invoke(null, noArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the caller sees the exception the invoked method
        // itself threw.
        throw e.getTargetException();
      }
      return encoder.encode(data);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("Since15")
  public static byte[] decode(long key, byte[] data) throws IOException {
    try {
      Object[] noArgs = ReflectionUtil.noArgs();
      Method getDecoder = ReflectionUtil.method(-5204086788485535770L, key);
      Base64.Decoder decoder;
      try {
        decoder = (Base64.Decoder)getDecoder.invoke(null, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return decoder.decode(data);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
