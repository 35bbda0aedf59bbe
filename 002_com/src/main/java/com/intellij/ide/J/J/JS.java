package com.intellij.ide.J.J;

import com.intellij.ide.J.B;
import com.jetbrains.reflect.LightweightException;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** The licence session the plug-in listener ({@link JV}) reports to; JQ builds on it. */
public abstract class JS {
  private final HA start;

  protected JS(long key, HA start) {
    this.start = start;
  }

  /** The flow-state pool the obfuscated classes of this package read (the one LightweightException holds). */
  public static B[] J_20() {
    return LightweightException.getPool();
  }

  protected abstract boolean e_2(long key);

  public abstract com.intellij.ide.J.b J_5(long key);

  public abstract com.intellij.ide.J.Q J_3(long key);

  public abstract String J_7(long key);

  public abstract com.intellij.ide.J.W J_9(long key);

  protected abstract boolean j(char keyHigh, int keyMid, int keyLow);

  public abstract void J(com.intellij.ide.J.G receiver, long key);

  protected abstract void h(char keyHigh, int keyMid, int keyLow);

  protected abstract void S(char keyHigh, int keyMid, int keyLow);

  /** Starts the session: the result is what its start yields. */
  public Deferred J_11(long key) {
    return CompletableDeferredKt.CompletableDeferred(start.get());
  }

  /** Stops the session; the base keeps nothing to release. */
  protected void H_3(long key) {
  }
}
