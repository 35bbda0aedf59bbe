// Stand-in for the rd framework's property extensions: only the members this project calls.
package com.jetbrains.rd.util.reactive

fun <T : Any> OptProperty<T>.getValueOrThrow(): T = valueOrNull ?: throw IllegalStateException("property has no value")
