/*
 * Checks byte signatures against a public key in one of two ways. The constructor always stores a
 * lambda that goes through java.security.Signature. When a static lookup finds engines for the
 * algorithm and the key is an RSAPublicKey, it also stores a pair of those engines and RSA key
 * data built from two BigInteger values of the key. verify uses that pair when present and
 * otherwise falls back to the lambda.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.ReflectionUtil;
import com.jetbrains.core.reflect.crypto.engine.hash.HashEngine;
import com.jetbrains.core.reflect.crypto.engine.signature.SignatureEngine;
import com.jetbrains.core.reflect.crypto.engine.signature.key.RsaKeyData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;

public final class RsaSignatureVerifier implements SignatureVerifier {
  private final SignatureVerifier verifier;
  /**
   * Stays null when no engines were found or the key is not RSA, which sends verify to the
   * fallback path.
   */
  private Pair2<Pair2<SignatureEngine, HashEngine>, RsaKeyData> keys;


  RsaSignatureVerifier(String algorithm, long key, Object publicKey) {
    try {
      // Both derived keys are the incoming key XORed with fixed constants and are passed on to the
      // lookup and to RsaKeyData.
      long lookupKey = key ^ 0x503b5f8b3a66L;
      long dataKey = key ^ 0x3ddb2b7fca87L;
      com.intellij.ide.J.B[] pool = LightweightException.getPool();
      this.verifier = (data, signature) -> verifyWithKey(algorithm, publicKey, data, signature);
      Object[] arguments = ReflectionUtil.args(algorithm, lookupKey);
      Method lookup = ReflectionUtil.method(-3589864320542931499L, key);
      Pair2 engines;
      try {
        engines = (Pair2) lookup.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object candidate = engines;
      if (key > 0L && pool == null) {
        // Returning early leaves keys null instead of failing, so non-RSA keys or unknown
        // algorithms are still verified through the lambda.
        if (candidate == null) {
          return;
        }
        candidate = publicKey;
      }
      if (pool == null) {
        if (!(candidate instanceof RSAPublicKey)) {
          return;
        }
        candidate = publicKey;
      }
      RSAPublicKey rsaKey = (RSAPublicKey) candidate;
      Object[] firstArgs = ReflectionUtil.noArgs();
      Method firstGetter = ReflectionUtil.method(-3589778096823213731L, key);
      BigInteger firstComponent;
      try {
        firstComponent = (BigInteger) firstGetter.invoke(rsaKey, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = ReflectionUtil.noArgs();
      Method secondGetter = ReflectionUtil.method(-3590126610396169708L, key);
      BigInteger secondComponent;
      try {
        secondComponent = (BigInteger) secondGetter.invoke(rsaKey, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The pair has the engines on the left and the key data on the right, and verify reads them
      // back in that layout.
      Pair2 keyPair = new Pair2<>(engines, new RsaKeyData(false, firstComponent, dataKey, secondComponent));
      ReflectionUtil.field(-3597478138829419185L, key).set(this, keyPair);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean verify(byte[] data, byte[] signature) throws Exception {
    try {
      long key = 92426386365815L;
      long callKey = key ^ 0x19fb350a2f1fL;
      // Splits callKey into the three parts the callee expects: the top 16 bits, the middle 32
      // bits and the low 16 bits. For example, 0x0001000000020003 gives 1, 2 and 3, the inverse of
      // the packing used elsewhere.
      int keyHigh = (int) (callKey >>> 48);
      int keyMiddle = (int) (callKey << 16 >>> 32);
      int keyLow = (int) (callKey << 48 >>> 48);
      com.intellij.ide.J.B[] pool = LightweightException.getPool();
      Pair2 keyPair = (Pair2) ReflectionUtil.field(6782165274530241859L, key).get(this);
      Pair2 engines = keyPair;
      if (pool == null) {
        // With no stored pair, the result comes from the stored fallback verifier, called with the
        // same data and signature.
        if (engines == null) {
          // Without RSA key data the plain signature check is used.
          Object fallback = ReflectionUtil.field(6782364681656665732L, key).get(this);
          Object[] arguments = ReflectionUtil.args(data, signature);
          Method check = ReflectionUtil.method(6782265670840761141L, key);
          try {
            return (Boolean) check.invoke(fallback, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        engines = (Pair2) ReflectionUtil.field(6685024364654711583L, key).get(keyPair);
      }
      RsaKeyData keyData = (RsaKeyData) ReflectionUtil.field(6683773894755479142L, key).get(keyPair);
      // The key parts are interleaved with the engines and the key data in the argument order the
      // static check takes.
      Object[] arguments = ReflectionUtil.args((char) keyHigh, engines, keyMiddle, keyData, keyLow, data, signature);
      Method check = ReflectionUtil.method(6782717764918806522L, key);
      try {
        return (Boolean) check.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Makes four reflective calls in order. The first gets a Signature for the algorithm, then it is
   * given the public key, then the data, and finally the signature, whose Boolean result is
   * returned. The cast to PublicKey fails with ClassCastException if the object is not one.
   */
  private static boolean verifyWithKey(String algorithm, Object publicKey, byte[] data, byte[] signature) throws Exception {
    try {
      long key = 139859089830407L;
      Object[] instanceArgs = ReflectionUtil.args(algorithm);
      Method getInstance = ReflectionUtil.method(3530011289367051146L, key);
      Signature verifier;
      try {
        verifier = (Signature) getInstance.invoke(null, instanceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] initArgs = ReflectionUtil.args((PublicKey) publicKey);
      Method initVerify = ReflectionUtil.method(3558921865696285780L, key);
      try {
        initVerify.invoke(verifier, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ReflectionUtil.args(data);
      Method update = ReflectionUtil.method(3529828194854029632L, key);
      try {
        update.invoke(verifier, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] verifyArgs = ReflectionUtil.args(signature);
      Method verify = ReflectionUtil.method(3529699146991930000L, key);
      try {
        return (Boolean) verify.invoke(verifier, verifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
