// Stand-in for the rd framework's ViewableList: only the members this project calls. view() sees each element with a lifetime that ends when it is removed.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

class ViewableList<T : Any> {
  private val items = ArrayList<T>()
  private val itemLifetimes = HashMap<T, MutableList<LifetimeDefinition>>()
  private val views = ArrayList<Pair<Lifetime, (Lifetime, Int, T) -> Unit>>()

  fun add(item: T): Boolean {
    val toCall = synchronized(this) {
      items.add(item)
      views.map { it }
    }
    toCall.forEach { (lifetime, handler) -> show(lifetime, handler, items.indexOf(item), item) }
    return true
  }

  fun remove(item: T): Boolean {
    val ended = synchronized(this) {
      if (!items.remove(item)) return false
      itemLifetimes.remove(item).orEmpty()
    }
    ended.forEach { it.terminate() }
    return true
  }

  fun view(lifetime: Lifetime, handler: (Lifetime, Int, T) -> Unit) {
    val current = synchronized(this) {
      views.add(lifetime to handler)
      items.toList()
    }
    current.forEachIndexed { index, item -> show(lifetime, handler, index, item) }
  }

  private fun show(lifetime: Lifetime, handler: (Lifetime, Int, T) -> Unit, index: Int, item: T) {
    val itemLifetime = lifetime.createNested()
    synchronized(this) { itemLifetimes.getOrPut(item) { ArrayList() }.add(itemLifetime) }
    handler(itemLifetime, index, item)
  }
}
