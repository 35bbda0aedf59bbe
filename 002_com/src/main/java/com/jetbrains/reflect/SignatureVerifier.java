/*
 * Functional contract that takes data and signature bytes and returns a boolean; implementations
 * may throw any Exception.
 */
package com.jetbrains.reflect;

@FunctionalInterface
public interface SignatureVerifier {
    boolean verify(byte[] data, byte[] signature) throws Exception;
}
