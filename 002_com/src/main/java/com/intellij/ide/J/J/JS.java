package com.intellij.ide.J.J;

import com.intellij.ide.J.B;
import com.jetbrains.reflect.LightweightException;

/** The licence session the plug-in listener ({@link JV}) reports to; JQ builds on it. */
public abstract class JS {
  /** The flow-state pool the obfuscated classes of this package read (the one LightweightException holds). */
  public static B[] J_20() {
    return LightweightException.getPool();
  }
}
