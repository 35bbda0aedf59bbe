package com.intellij.ide.J.J;

/** A state of a {@link JS}; compared by identity with the constants read through the reflective table. */
final class HU {
}
