// Stand-in for the rd framework's IPropertyView: only the members this project calls.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

interface IPropertyView<T> : ISource<T> {
  val value: T
  val change: ISource<T>

  /** The handler sees each value with a lifetime that ends when the value is replaced. */
  fun view(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) {
    var current: LifetimeDefinition? = null
    advise(lifetime) { value ->
      current?.terminate()
      handler(lifetime.createNested().also { current = it }, value)
    }
  }
}
