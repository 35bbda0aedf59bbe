/*
 * A LightweightException subtype that adds no members of its own.
 */
package com.jetbrains.reflect;

public class CryptoException extends LightweightException {
}
