package com.jetbrains.J.H.J.J.h.J;

import java.math.BigInteger;

// An RSA key: modulus and exponent, public or private.
public class S {
  private final boolean privateKey;
  private final BigInteger modulus;
  private final BigInteger exponent;

  public S(long key, boolean privateKey, BigInteger modulus, BigInteger exponent) {
    this.privateKey = privateKey;
    this.modulus = modulus;
    this.exponent = exponent;
  }
}
