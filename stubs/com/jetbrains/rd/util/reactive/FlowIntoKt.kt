// Stand-in for the rd framework's flowInto with a transform: the target holds the transformed value, for the lifetime.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T, R> IPropertyView<T>.flowInto(lifetime: Lifetime, target: IProperty<R>, transform: (T) -> R) {
  advise(lifetime) { target.value = transform(it) }
}
