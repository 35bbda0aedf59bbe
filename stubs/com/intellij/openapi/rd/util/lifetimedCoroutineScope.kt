// Stand-in for the IntelliJ Platform's lifetimedCoroutineScope: runs an action in a scope that is cancelled when the lifetime ends.
package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun lifetimedCoroutineScope(lifetime: Lifetime, action: suspend CoroutineScope.() -> Unit) {
  coroutineScope {
    val job = launch { action() }
    if (!lifetime.onTerminationIfAlive { job.cancel() }) job.cancel()
  }
}
