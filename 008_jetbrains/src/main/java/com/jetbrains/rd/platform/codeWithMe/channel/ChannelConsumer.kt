package com.jetbrains.rd.platform.codeWithMe.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal class ChannelConsumer (val outer: BuildInfo) {

   suspend operator fun invoke(scope: CoroutineScope) {
      // consumeEach cancels the channel once the loop finishes or throws
      outer.channel.consumeEach { item: ContinuationWithDelay ->
         val delay: Long = item.request.delay
         outer.awaitDelay(delay)
         item.handler.invoke(item.request.block)
      }

   }
}
