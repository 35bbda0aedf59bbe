/*
 * Converts between text in a base-N digit alphabet and fixed-size byte blocks, sized from a value
 * read from the modulus. The constructor fixes the bytes per block and the digits per chunk.
 * encrypt folds each character into a running BigInteger and writes one block each time a chunk
 * fills. decrypt passes its input to a resolved method and decodes the returned bytes with a fixed
 * charset. Every inner call goes through ReflectionUtil with a key derived from the caller's, and
 * checked exceptions are rethrown unchecked.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class RsaCipher {

  private final BigInteger exponent;
  private final BigInteger modulus;
  /**
   * Base of the digit alphabet, taken from shade; the public constructor uses 16.
   */
  private BigInteger radix;
  /**
   * Digits per chunk: enough base-radix digits to cover the modulus bits, rounded up to a multiple
   * of 5.
   */
  private int chunkLength;
  private final int blockSize;

  final private static String CHARSET;
  final private static byte[] EMPTY_BYTES;

  static {
    // decode the charset name
    char[] chars = "".toCharArray();
    int i = 0;
    do {
      int mask;
      switch (i % 7) {
        case 0:
          mask = 97;
          break;
        case 1:
          mask = 46;
          break;
        case 2:
          mask = 37;
          break;
        case 3:
          mask = 58;
          break;
        case 4:
          mask = 73;
          break;
        case 5:
          mask = 99;
          break;
        default:
          mask = 28;
          break;
      }
      // Each char is XORed with 65 combined with a mask that repeats every 7 positions.
      chars[i] = (char) (chars[i] ^ (65 ^ mask));
      i++;
    } while (i < chars.length);
    CHARSET = new String(chars).intern();
    EMPTY_BYTES = new byte[]{};
  }

  public RsaCipher(final BigInteger exponent, long lookupKey, final BigInteger modulus) {
    // Fixes the base at 16 and passes the key on XORed with a constant.
    this(exponent, lookupKey ^ 0xea410e4bdd7L, modulus, 16);
  }

  protected RsaCipher(final BigInteger exponent, long lookupKey, final BigInteger modulus, final int shade) {
    this.modulus = modulus;
    this.exponent = exponent;
    int modulusBitLength;
    try {
      modulusBitLength = (Integer) invokeUnwrapped(ReflectionUtil.findMethod(58902060157292597L, lookupKey), modulus,
        ReflectionUtil.emptyArgs());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
    // If the invoked method yields 1024, this is 1024 / 8 - 1 = 127 bytes.
    this.blockSize = modulusBitLength / 8 - 1;

    // Digits needed equal bits times ln 2 / ln shade, rounded up; 1024 bits in base 16 gives 256.
    int bitLength = (int) Math.ceil(modulusBitLength / Math.log(shade) * Math.log(2));

    // align to 5 bases boundary
    if (bitLength % 5 != 0) {
      // Rounds up to the next multiple of 5, so 256 becomes 260, while 255 stays as it is.
      bitLength = (bitLength / 5 + 1) * 5;
    }

    this.chunkLength = bitLength;
    this.radix = new BigInteger(Integer.toString(shade));
  }

  public String decrypt(final String piece, long lookupKey) throws CryptoException {
    try {
      long innerKey = lookupKey ^ 0x5c8e45966623L;
      try {
        byte[] out = (byte[]) invokeUnwrapped(ReflectionUtil.findMethod(3792991772818417165L, lookupKey), this,
          ReflectionUtil.args(piece, innerKey));

        return new String(out, CHARSET);
      } catch (UnsupportedEncodingException e) {
        // An unsupported charset gives an empty string instead of an exception.
        return "";
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public byte[] encrypt(final String piece, long lookupKey) throws CryptoException {
    try {
      long symbolKey = lookupKey ^ 0x557db3a9922eL;
      // Splits the derived key into its top 16 bits, middle 32 bits and low 16 bits, which are
      // passed with each character.
      int depth = (int) (symbolKey >>> 48);
      int bias = (int) (symbolKey << 16 >>> 32);
      int steady = (int) (symbolKey << 48 >>> 48);
      try {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int i = 0;
        // Starting accumulator, read from a static field; it is read again after each block is
        // written.
        BigInteger m = (BigInteger) ReflectionUtil.findField(6129622828632604472L, lookupKey).get(null);
        int j = 0;
        while (i < piece.length()) {
          char ch = piece.charAt(i);

          Object mul = invokeUnwrapped(ReflectionUtil.findMethod(6130494036911966563L, lookupKey), m,
            ReflectionUtil.args(ReflectionUtil.findField(5946676708593285594L, lookupKey).get(this)));
          Object bigint = invokeUnwrapped(ReflectionUtil.findMethod(5946591789325450132L, lookupKey), null,
            ReflectionUtil.args(ch, (char) depth, bias, steady));
          // m becomes the result of a method on the product-like value, applied to the character's
          // value, so each step takes in exactly one character.
          m = (BigInteger) invokeUnwrapped(ReflectionUtil.findMethod(6129963894227498786L, lookupKey), mul,
            ReflectionUtil.args(bigint));
          j++;

          // a full chunk of digits is turned into one block of bytes
          if (lookupKey > 0 && (j == ReflectionUtil.findField(5945173075455215810L, lookupKey).getInt(this))) {
            BigInteger block = (BigInteger) invokeUnwrapped(ReflectionUtil.findMethod(6130237170928573099L, lookupKey), m,
              ReflectionUtil.args(ReflectionUtil.findField(5945085780320565868L, lookupKey).get(this),
                ReflectionUtil.findField(5945295262105149481L, lookupKey).get(this)));
            byte[] bytes = (byte[]) invokeUnwrapped(ReflectionUtil.findMethod(5973239063514561568L, lookupKey), block,
              ReflectionUtil.emptyArgs());
            // Writes at most the stored byte count from the tail of the array, dropping extra
            // leading bytes: a 128-byte array with a count of 127 writes bytes 1 to 127, and a
            // shorter array is written whole.
            stream.write(bytes,
              Math.max(bytes.length - ReflectionUtil.findField(5945180254027723869L, lookupKey).getInt(this), 0),
              Math.min(bytes.length, ReflectionUtil.findField(5945180254027723869L, lookupKey).getInt(this)));
            m = (BigInteger) ReflectionUtil.findField(6129622828632604472L, lookupKey).get(null);
            j = 0;
          }
          i++;

        }
        // With a positive key, the input length must be a whole multiple of the chunk length.
        if (lookupKey > 0) {
          // leftover digits that do not fill a chunk
          if (j != 0) throw new CryptoException();
        }

        stream.close();

        return stream.toByteArray();
      } catch (IOException e) {
        // An IOException returns the value of a static field rather than any partial output.
        return (byte[]) ReflectionUtil.findField(5944848711642508397L, lookupKey).get(null);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Maps one character to its digit: 0-9 give 0 to 9, A-Z give 10 to 35, a-z give 36 to 61, and !
   * through ) give 62 to 70, so 'c' gives 38. Any other character throws CryptoException, and each
   * range also requires a sign condition on xor or keyMiddle.
   */
  private static BigInteger decodeSymbol(final char c, final char keyHigh, final int keyMiddle, final int xor) throws CryptoException {
    try {
      // Rebuilds one long from the three parts that encrypt split off: 16 high bits, 32 middle
      // bits and 16 low bits.
      long lookupKey = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) xor << 48 >>> 48;
      int y = 0;
      if ('0' <= c && '9' >= c && xor >= 0) {
        y = (c - '0');
      } else if ('A' <= c && 'Z' >= c && xor >= 0) {
        y = (c - 'A') + 10;
      } else if ('a' <= c && 'z' >= c && keyMiddle > 0) {
        y = (c - 'a') + 36;
      } else if (('!' <= c && ')' >= c) && xor >= 0) {
        y = (c - '!') + 62;
      } else throw new CryptoException();

      // The digit is widened to long and passed to a static method resolved from the rebuilt key.
      return (BigInteger) invokeUnwrapped(ReflectionUtil.findMethod(-4079962445424135496L, lookupKey), null,
        ReflectionUtil.args((long) y));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // invokes the method and rethrows whatever the invoked method threw
  private static Object invokeUnwrapped(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets any Throwable escape without a throws clause, and the
    // RuntimeException return type lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
