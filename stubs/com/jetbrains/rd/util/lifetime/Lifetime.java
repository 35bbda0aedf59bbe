// Stand-in for the rd framework's Lifetime: only the members this project calls.
package com.jetbrains.rd.util.lifetime;

import kotlinx.coroutines.CoroutineScope;

public interface Lifetime {
  /** The coroutine scope that lives as long as this lifetime. */
  CoroutineScope getCoroutineScope();
}
