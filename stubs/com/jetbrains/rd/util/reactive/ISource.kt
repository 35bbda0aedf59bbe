// Stand-in for the rd framework's ISource: only the members this project calls.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface ISource<T> {
  fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}
