package com.jetbrains.codec.security.crypto.spec.params;

// A value that is a key or holds one.
public interface Keyed {
}
