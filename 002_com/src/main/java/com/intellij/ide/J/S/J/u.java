package com.intellij.ide.J.S.J;

import com.intellij.ide.J.B;
import com.jetbrains.reflect.LightweightException;

/** A mode of the licence panel; its constants are read through the reflective table. */
public final class u {
  /** The flow-state pool the obfuscated classes of this package read (the one LightweightException holds). */
  public static B[] J() {
    return LightweightException.getPool();
  }
}
