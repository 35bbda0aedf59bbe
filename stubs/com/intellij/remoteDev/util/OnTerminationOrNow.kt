// Stand-in for the IntelliJ Platform's Lifetime.onTerminationOrNow: the action runs when the lifetime ends, or now if it has.
package com.intellij.remoteDev.util

import com.jetbrains.rd.util.lifetime.Lifetime

fun Lifetime.onTerminationOrNow(action: () -> Unit) = onTermination(action)
