package com.jetbrains.core.reflect.crypto.engine.hash;

/** The digest half of a signature scheme. */
public interface HashEngine {
}
