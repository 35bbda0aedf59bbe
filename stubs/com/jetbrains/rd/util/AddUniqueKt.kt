// Stand-in for the rd framework's addUnique: only the members this project calls.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ViewableList

// Adds the element (once) for the lifetime: when it ends, the element is removed.
fun <T : Any> ViewableList<T>.addUnique(lifetime: Lifetime, value: T) {
  if (!contains(value)) add(value)
  lifetime.onTermination { remove(value) }
}
