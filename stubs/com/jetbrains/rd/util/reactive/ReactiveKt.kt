// Stand-in for the rd framework's reactive extensions: only the members this project calls.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

// Sets the value for the lifetime: when it ends, the property goes back to null unless set to something else since.
fun <T : Any> IProperty<T?>.setValue(lifetime: Lifetime, newValue: T) {
  value = newValue
  lifetime.onTermination { if (value == newValue) value = null }
}

// The handler sees the first change only.
fun <T : Any> IViewableList<T>.adviseOnce(lifetime: Lifetime, handler: (IViewableList.Event<T>) -> Unit) {
  val once = lifetime.createNested()
  advise(once) {
    once.terminate()
    handler(it)
  }
}

// Keeps the target holding the transformed elements of this list, for the lifetime.
fun <T : Any, R : Any> IViewableList<T>.flowInto(lifetime: Lifetime, target: ViewableList<R>, transform: (T) -> R) {
  view(lifetime) { itemLifetime, _, item ->
    val mapped = transform(item)
    target.add(mapped)
    itemLifetime.onTermination { target.remove(mapped) }
  }
}

// Keeps the target property holding this property's value, for the lifetime.
fun <T> IPropertyView<T>.flowInto(lifetime: Lifetime, target: IProperty<T>) {
  advise(lifetime) { target.value = it }
}

// Keeps the target map holding the transformed values of this map, for the lifetime.
fun <K : Any, V : Any, R : Any> ViewableMap<K, V>.flowInto(lifetime: Lifetime, target: ViewableMap<K, R>, transform: (V) -> R) {
  view(lifetime) { entryLifetime, key, value ->
    target[key] = transform(value)
    entryLifetime.onTermination { target.remove(key) }
  }
}
