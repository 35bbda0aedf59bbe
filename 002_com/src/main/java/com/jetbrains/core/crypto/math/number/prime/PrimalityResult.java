package com.jetbrains.core.crypto.math.number.prime;

// The outcome of a primality test, with the control flags the test reads.
public class PrimalityResult {
  private static int[] flags;

  public static int[] controlFlags() {
    return flags;
  }
}
