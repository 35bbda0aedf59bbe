// Stand-in for the rd framework's Property: a value that tells its listeners each time it is set.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

class Property<T>(initial: T) {
  private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

  var value: T = initial
    set(v) {
      field = v
      listeners.forEach { it(v) }
    }

  fun advise(handler: (T) -> Unit) {
    listeners += handler
    handler(value)
  }

  /** Tells the handler the value now and on each change, while the lifetime lasts. */
  fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    advise { if (lifetime.isAlive) handler(it) }
  }
}
