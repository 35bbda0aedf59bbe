package com.jetbrains.rd.platform.codeWithMe.timing

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the registry's expiry scheduling for its lifetime and duration
internal fun ClientWireRegistry.pollLifetimeLambda(): suspend CoroutineScope.() -> Unit = {
  scheduleExpiry(lifetime, duration)
}
