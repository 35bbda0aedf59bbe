// Stand-in for the rd framework's Statics: per-type stacks of process-wide values (the last pushed is current).
package com.jetbrains.rd.util

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class Statics<T : Any> private constructor() {
  private val stack = CopyOnWriteArrayList<T>()

  fun push(value: T) {
    stack.add(value)
  }

  fun get(): T? = stack.lastOrNull()

  companion object {
    val all = ConcurrentHashMap<Class<*>, Statics<*>>()

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> of(): Statics<T> = all.computeIfAbsent(T::class.java) { create<T>() } as Statics<T>

    fun <T : Any> create(): Statics<T> = Statics()
  }
}
