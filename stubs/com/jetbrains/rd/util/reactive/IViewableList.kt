// Stand-in for the rd framework's IViewableList: only the members this project calls.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IViewableList<T : Any> : List<T> {
  // An element added (added set) or removed (removed set) at the index.
  class Event<T>(val index: Int, val added: T?, val removed: T?)

  fun advise(lifetime: Lifetime, handler: (Event<T>) -> Unit)

  fun view(lifetime: Lifetime, handler: (Lifetime, Int, T) -> Unit)
}
