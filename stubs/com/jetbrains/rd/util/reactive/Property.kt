// Stand-in for the rd framework's Property: a value that tells its listeners each time it is set.
package com.jetbrains.rd.util.reactive

class Property<T>(initial: T) {
  private val listeners = mutableListOf<(T) -> Unit>()

  var value: T = initial
    set(v) {
      field = v
      listeners.toList().forEach { it(v) }
    }

  fun advise(handler: (T) -> Unit) {
    listeners += handler
    handler(value)
  }
}
