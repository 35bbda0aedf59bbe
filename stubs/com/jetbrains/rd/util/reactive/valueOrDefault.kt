// Stand-in for the rd framework's valueOrDefault: an optional property's value, or the default when it has none.
package com.jetbrains.rd.util.reactive

fun <T : Any> IOptPropertyView<T>.valueOrDefault(default: T): T = valueOrNull ?: default
