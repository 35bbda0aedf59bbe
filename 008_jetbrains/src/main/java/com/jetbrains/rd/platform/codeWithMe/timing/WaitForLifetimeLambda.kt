package com.jetbrains.rd.platform.codeWithMe.timing

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the registry's timeout checks for its lifetime and duration
internal fun ClientWireRegistry.waitForLifetimeLambda(): suspend CoroutineScope.() -> Unit = {
  scheduleTimeouts(lifetime, duration)
}
