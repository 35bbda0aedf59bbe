package com.intellij.ide.J;

/** Element type of the flow-state arrays the obfuscated classes read from LightweightException's pool. */
public final class B {
  /** The current flow state (null until the pool is set). */
  public static B[] J() {
    return com.jetbrains.reflect.LightweightException.getPool();
  }
}
