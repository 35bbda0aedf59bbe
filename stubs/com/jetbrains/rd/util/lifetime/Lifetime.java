// Stand-in for the rd framework's Lifetime: only the members this project calls.
package com.jetbrains.rd.util.lifetime;

import kotlinx.coroutines.CoroutineScope;

public abstract class Lifetime {
  public abstract boolean isAlive();

  /** The coroutine scope that lives as long as this lifetime. */
  public abstract CoroutineScope getCoroutineScope();
}
