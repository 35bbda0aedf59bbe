// Stand-in for the rd framework's Property: only the members this project calls. advise sees the current value, then each new one.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class Property<T>(initial: T) : IProperty<T> {
  private val changes = Signal<T>()

  @Volatile
  private var current: T = initial

  override val change: ISource<T> get() = changes

  override var value: T
    get() = current
    set(newValue) = synchronized(this) {
      if (current == newValue) return
      current = newValue
      changes.fire(newValue)
    }

  override fun set(newValue: T) {
    value = newValue
  }

  // the current value and the registration are taken together: a value set in between would be lost to the handler
  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) = synchronized(this) {
    handler(current)
    changes.advise(lifetime, handler)
  }

  fun advise(handler: (T) -> Unit) = synchronized(this) {
    handler(current)
    changes.advise(handler)
  }
}
