/*
 * Builds a signature verifier from one separator-delimited input string. The three trailing call
 * arguments are packed into one 64-bit key, and each step gets its own key by XORing that key with
 * a fixed constant. The parts are decoded through one reflectively resolved method: a public key,
 * optional modifier parts and a signed thumbprint. A certificate is then built from the modified
 * key. The decoded thumbprint is returned paired with an RsaSignatureVerifier over the certificate
 * data and that certificate's public key; every failure surfaces as LightweightException.
 */
package com.jetbrains.reflect;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collection;

import com.intellij.ide.J.B;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

class CertificateVerifier extends CipherProvider {
  /**
   * Message for input with fewer than three parts; assigned once in the static block.
   */
  private final static String errorMessage;

  // Decodes the stored message once, at class load.
  static {
    char[] chars = "".toCharArray();
    int i = 0;
    do {
      int mask;
      switch (i % 7) {
        case 0:
          mask = 105;
          break;
        case 1:
          mask = 92;
          break;
        case 2:
          mask = 68;
          break;
        case 3:
          mask = 55;
          break;
        case 4:
          mask = 28;
          break;
        case 5:
          mask = 95;
          break;
        default:
          mask = 56;
          break;
      }
      chars[i] = (char) (chars[i] ^ (98 ^ mask));
      i++;
    }
    while (i < chars.length);
    errorMessage = new String(chars).intern();
  }

  @Override
  public Pair2 createSession(String algorithm, String keyBase64Encoded, char padding, int shuffle, int transform) throws LightweightException {
    // Packs padding into bits 48–63, shuffle into bits 16–47 and the low 16 bits of transform into
    // bits 0–15; for padding 1, shuffle 2 and transform 3 the key is 0x0001_00000002_0003.
    long key = (long) padding << 48 | (long) shuffle << 32 >>> 16 | (long) transform << 48 >>> 48;
    long decodeKey = key ^ 0x113d4d1e2213L;
    long factoryKey = key ^ 0x71bc57181f29L;
    // Unpacks factoryKey with the same layout as the packing above, so the factory call receives
    // three values in the shape this method itself takes.
    char factoryKeyHigh = (char) (factoryKey >>> 48);
    int factoryKeyMid = (int) (factoryKey << 16 >>> 32);
    int factoryKeyLow = (int) (factoryKey << 48 >>> 48);
    long buildKey = key ^ 0x369880c14d9aL;
    long certificateKey = key ^ 0x62726ff49087L;
    long verifierKey = key ^ 0x3d87c0245a55L;

    Pair2 result;
    try {
      // The separator is the single character with code 45 (720 >> 4).
      String[] chain = algorithm.split(String.valueOf((char)(720 >> 4)));

      // Parts 0, 1 and 2 are required; anything beyond them is optional.
      if (chain.length < 3) {
        throw new LightweightException(errorMessage);
      }

      String certificateData = chain[0];
      String expectedSignedThumbPrint = chain[1];

      byte[] pub;
      try {
        pub = (byte[]) ReflectionUtil.method(-7747668276923759122L, key)
          .invoke(null, ReflectionUtil.args(decodeKey, chain[2].getBytes(StandardCharsets.UTF_8)));
      }
      catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the real cause reaches the handlers below.
        throw e.getTargetException();
      }

      Collection<byte[]> mods = new ArrayList<>();
      // Each part from index 3 on is decoded the same way as the public key and kept in input
      // order.
      for (int i = 3; i < chain.length; i++) {
        byte[] mod;
        try {
          mod = (byte[]) ReflectionUtil.method(-7747668276923759122L, key)
            .invoke(null, ReflectionUtil.args(decodeKey, chain[i].getBytes(StandardCharsets.UTF_8)));
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        mods.add(mod);
      }

      byte[] thumbPrint;
      try {
        thumbPrint = (byte[]) ReflectionUtil.method(-7747668276923759122L, key)
          .invoke(null, ReflectionUtil.args(decodeKey, expectedSignedThumbPrint.getBytes(StandardCharsets.UTF_8)));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object factory;
      try {
        factory = ReflectionUtil.method(-7747710301324212132L, key)
          .invoke(null, ReflectionUtil.args(factoryKeyHigh, null, factoryKeyMid, factoryKeyLow));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object modifiedPublicKey;
      try {
        // The factory combines the decoded key with the modifier parts; the false flag and
        // buildKey are passed through unchanged.
        modifiedPublicKey = ReflectionUtil.method(-7747466576225388985L, key)
          .invoke(factory, ReflectionUtil.args(pub, mods, false, buildKey));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Certificate certificate;
      try {
        certificate = (Certificate) ReflectionUtil.method(-7746846371867412576L, key)
          .invoke(null, ReflectionUtil.args(certificateKey, (ModifiedPublicKey) modifiedPublicKey));
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      PublicKey publicKey = certificate.getPublicKey();
      result = new Pair2<>(thumbPrint, new RsaSignatureVerifier(certificateData, verifierKey, publicKey));
    }
    catch (LightweightException e) {
      // Passes LightweightException through as is, so the catch below does not wrap it a second
      // time.
      throw e;
    }
    catch (Throwable e) {
      // Any other failure is rewrapped keeping only its message, so callers deal with a single
      // exception type.
      throw new LightweightException(e.getMessage());
    }

    if (LightweightException.getPool() != null) {
      LightweightException.setPool(new B[5]);
    }
    return result;
  }
}
