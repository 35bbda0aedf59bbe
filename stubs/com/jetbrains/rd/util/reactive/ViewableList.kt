// Stand-in for the rd framework's ViewableList: a mutable list whose changes are seen. view() sees each element with a
// lifetime that ends when it is removed; advise() sees each change.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/**
 * Views keep element lifetimes per equal value in this stub, so removing one of two equal elements
 * ends both, and set fires a remove then an add, where rd fires one update.
 */
class ViewableList<T : Any> : AbstractMutableList<T>(), IViewableList<T> {
  private val items = ArrayList<T>()
  private val itemLifetimes = HashMap<T, MutableList<LifetimeDefinition>>()
  private val views = ArrayList<Pair<Lifetime, (Lifetime, Int, T) -> Unit>>()
  private val changes = Signal<IViewableList.Event<T>>()

  override val size: Int get() = synchronized(this) { items.size }

  override fun get(index: Int): T = synchronized(this) { items[index] }

  override fun add(index: Int, element: T) {
    val toCall = synchronized(this) {
      items.add(index, element)
      views.toList()
    }
    toCall.forEach { (lifetime, handler) -> show(lifetime, handler, index, element) }
    changes.fire(IViewableList.Event(index, element, null))
  }

  override fun removeAt(index: Int): T {
    val (item, ended) = synchronized(this) {
      val item = items.removeAt(index)
      item to itemLifetimes.remove(item).orEmpty()
    }
    ended.forEach { it.terminate() }
    changes.fire(IViewableList.Event(index, null, item))
    return item
  }

  override fun set(index: Int, element: T): T {
    val old = removeAt(index)
    add(index, element)
    return old
  }

  override fun advise(lifetime: Lifetime, handler: (IViewableList.Event<T>) -> Unit) {
    changes.advise(lifetime, handler)
  }

  override fun view(lifetime: Lifetime, handler: (Lifetime, Int, T) -> Unit) {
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
