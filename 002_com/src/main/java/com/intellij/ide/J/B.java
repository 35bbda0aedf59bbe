package com.intellij.ide.J;

/** Element type of the flow-state arrays the obfuscated classes read from LightweightException's pool. */
public final class B {
}
