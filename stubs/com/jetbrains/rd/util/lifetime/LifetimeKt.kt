// Stand-in for the rd framework's Lifetime extensions: only the members this project calls.
package com.jetbrains.rd.util.lifetime

val Lifetime.isAlive: Boolean get() = alive

val Lifetime.isNotAlive: Boolean get() = !alive
