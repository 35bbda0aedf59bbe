// Stand-in for the rd framework's ViewableMap: only the members this project calls. view() sees each entry with a lifetime that ends when it is removed or replaced.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/**
 * Here remove returns nothing, while rd's map, a MutableMap, gives back the removed value.
 */
class ViewableMap<K : Any, V : Any> : AbstractMap<K, V>(), IMutableViewableMap<K, V> {
  private val map = LinkedHashMap<K, V>()
  private val entryLifetimes = HashMap<K, MutableList<LifetimeDefinition>>()
  private val views = ArrayList<Pair<Lifetime, (Lifetime, K, V) -> Unit>>()

  override val entries: Set<Map.Entry<K, V>> get() = synchronized(this) { LinkedHashMap(map).entries }

  fun put(key: K, value: V) {
    val (ended, toCall) = synchronized(this) {
      map[key] = value
      entryLifetimes.remove(key).orEmpty() to views.toList()
    }
    ended.forEach { it.terminate() }
    toCall.forEach { (lifetime, handler) -> show(lifetime, handler, key, value) }
  }

  override operator fun set(key: K, value: V) = put(key, value)

  override fun remove(key: K) {
    val ended = synchronized(this) {
      map.remove(key)
      entryLifetimes.remove(key).orEmpty()
    }
    ended.forEach { it.terminate() }
  }

  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
    val current = synchronized(this) {
      views.add(lifetime to handler)
      LinkedHashMap(map)
    }
    current.forEach { (key, value) -> show(lifetime, handler, key, value) }
  }

  override fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit) =
    view(lifetime) { entryLifetime, key, value -> handler(entryLifetime, java.util.AbstractMap.SimpleImmutableEntry(key, value)) }

  private fun show(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit, key: K, value: V) {
    val entryLifetime = lifetime.createNested()
    synchronized(this) { entryLifetimes.getOrPut(key) { ArrayList() }.add(entryLifetime) }
    handler(entryLifetime, key, value)
  }
}
