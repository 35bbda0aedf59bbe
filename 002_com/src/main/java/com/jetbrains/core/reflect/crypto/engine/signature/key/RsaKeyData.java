package com.jetbrains.core.reflect.crypto.engine.signature.key;

import java.math.BigInteger;

/** The two numbers of an RSA key, and whether it is the private one. */
public final class RsaKeyData {
  private final boolean privateKey;
  private final BigInteger first;
  private final BigInteger second;

  public RsaKeyData(boolean privateKey, BigInteger first, long key, BigInteger second) {
    this.privateKey = privateKey;
    this.first = first;
    this.second = second;
  }
}
