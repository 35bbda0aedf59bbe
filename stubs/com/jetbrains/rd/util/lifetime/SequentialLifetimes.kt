// Stand-in for the rd framework's SequentialLifetimes: each next lifetime ends the one before it.
package com.jetbrains.rd.util.lifetime

class SequentialLifetimes(private val parent: Lifetime) {
  private var current: LifetimeDefinition? = null

  @Synchronized
  fun next(): Lifetime {
    current?.terminate()
    return parent.createNested().also { current = it }
  }
}
