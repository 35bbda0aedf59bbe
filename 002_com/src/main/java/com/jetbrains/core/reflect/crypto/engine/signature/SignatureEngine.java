package com.jetbrains.core.reflect.crypto.engine.signature;

/** The signing half of a signature scheme. */
public interface SignatureEngine {
}
