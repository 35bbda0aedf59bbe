package com.jetbrains.rd.platform.codeWithMe.channel

import kotlinx.coroutines.CoroutineScope

// Coroutine body that waits for the given delay on the controller
internal fun delayCoroutine(controller: DelayController, delay: Long): suspend CoroutineScope.() -> Unit = {
  controller.awaitDelay(delay)
}
