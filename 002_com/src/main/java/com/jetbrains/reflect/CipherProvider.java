/*
 * Subclasses build a session from an algorithm name and a base64 key, and return it as a Pair2.
 */
package com.jetbrains.reflect;

abstract class CipherProvider {
  public abstract Pair2 createSession(String algorithm, String keyBase64Encoded, char padding, int shuffle, int transform)
    throws LightweightException;
}
