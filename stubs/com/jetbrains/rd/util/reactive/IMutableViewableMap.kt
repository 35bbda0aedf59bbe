// Stand-in for the rd framework's IMutableViewableMap: a viewable map that can be changed.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IMutableViewableMap<K : Any, V : Any> : IViewableMap<K, V> {
  operator fun set(key: K, value: V)

  fun remove(key: K)

  /** The handler hears of each entry as it comes (present ones first) and goes. */
  fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) {
    view(lifetime) { entryLifetime, entry ->
      handler(AddRemove.Add, entry.key, entry.value)
      entryLifetime.onTermination { if (lifetime.isAlive) handler(AddRemove.Remove, entry.key, entry.value) }
    }
  }
}
