// Stand-in for the rd framework's OptProperty: only the members this project calls. Holds a value or none; advise sees the current value and each one set after.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class OptProperty<T : Any>() : IOptProperty<T> {
  private val changes = Signal<T>()

  constructor(initial: T) : this() {
    valueOrNull = initial
  }

  @Volatile
  override var valueOrNull: T? = null
    private set

  override fun set(value: T) {
    valueOrNull = value
    changes.fire(value)
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    changes.advise(lifetime, handler)
    valueOrNull?.let(handler)
  }
}
