package com.intellij.ide.J.R;

import com.intellij.ide.J.B;
import com.jetbrains.reflect.LightweightException;

/** The state of a session controller ({@link m#J_4}); its constants are read through the reflective table. */
public final class i {
  /** The flow-state pool the obfuscated classes of this package read (the one LightweightException holds). */
  public static B[] J_3() {
    return LightweightException.getPool();
  }
}
