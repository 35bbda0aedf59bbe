package com.intellij.ide.remote2;

import com.intellij.ide.J.B;
import com.jetbrains.reflect.LightweightException;

/** The flow-state pool (the one LightweightException holds) under the names this package's classes read it by. */
public class CodeWithMeSession {

  public static B[] getAttributes() {
    return LightweightException.getPool();
  }

  public static B[] attributes() {
    return LightweightException.getPool();
  }

  public static B[] currentAttributes() {
    return LightweightException.getPool();
  }

  public static B[] controlFlags() {
    return LightweightException.getPool();
  }
}
