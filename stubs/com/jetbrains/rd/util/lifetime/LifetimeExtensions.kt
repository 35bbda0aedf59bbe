// Stand-in for the rd framework's Lifetime extensions: only the members this project calls.
package com.jetbrains.rd.util.lifetime

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val Lifetime.isAlive: Boolean get() = isAlive

val Lifetime.isNotAlive: Boolean get() = !isAlive
