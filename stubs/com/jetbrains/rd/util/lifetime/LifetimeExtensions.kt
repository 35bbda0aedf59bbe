// Stand-in for the rd framework's lifetime helpers: only the members this project calls.
package com.jetbrains.rd.util.lifetime

val Lifetime.isNotAlive: Boolean get() = !isAlive
