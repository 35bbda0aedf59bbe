package com.intellij.ide.dispatch;

import com.intellij.ide.J.B;
import com.jetbrains.reflect.LightweightException;

/**
 * The dispatch controllers' access to the flow-state pool (the one LightweightException holds); its instances are the
 * options the controllers set.
 */
public final class ClientRegistry {
  public static B[] current() {
    return LightweightException.getPool();
  }

  public static B[] getAttributes() {
    return LightweightException.getPool();
  }

  public static void setAttributes(B[] attributes) {
    LightweightException.setPool(attributes);
  }
}
