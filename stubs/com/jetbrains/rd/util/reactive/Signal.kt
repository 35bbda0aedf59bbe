// Stand-in for the rd framework's Signal: fires each value to its listeners.
package com.jetbrains.rd.util.reactive

import java.util.concurrent.CopyOnWriteArrayList

class Signal<T> {
  private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

  fun fire(value: T) {
    listeners.forEach { it(value) }
  }

  fun advise(handler: (T) -> Unit) {
    listeners += handler
  }
}
