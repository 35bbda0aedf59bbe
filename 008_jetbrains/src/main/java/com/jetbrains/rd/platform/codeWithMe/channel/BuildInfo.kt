package com.jetbrains.rd.platform.codeWithMe.channel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

// The delaying side of a throttled channel: requests queued on [channel] are handed on once their delay has passed.
internal class BuildInfo : DelayController {
  val channel = Channel<ContinuationWithDelay>(Channel.UNLIMITED)

  override suspend fun awaitDelay(delay: Long) = delay(delay)

  companion object {
    // 0: FilterCollector passes the false values on, otherwise the true ones.
    @JvmStatic
    var flag: Int = 0
  }
}
