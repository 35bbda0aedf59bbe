package com.jetbrains.rd.platform.codeWithMe.channel

// Waits out a delay given in milliseconds.
interface DelayController {
  suspend fun awaitDelay(delay: Long)
}
