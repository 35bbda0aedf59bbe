// Stand-in for the rd framework's OptProperty: only the members this project calls. Holds a value or none; advise sees the current value and each one set after.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class OptProperty<T : Any> {
  private val changes = Signal<T>()

  @Volatile
  var valueOrNull: T? = null
    private set

  fun set(value: T) {
    valueOrNull = value
    changes.fire(value)
  }

  fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    changes.advise(lifetime, handler)
    valueOrNull?.let(handler)
  }
}
