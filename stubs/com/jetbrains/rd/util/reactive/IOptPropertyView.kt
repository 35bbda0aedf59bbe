// Stand-in for the rd framework's IOptPropertyView: a value or none, and its changes.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IOptPropertyView<T : Any> {
  val valueOrNull: T?

  fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}
