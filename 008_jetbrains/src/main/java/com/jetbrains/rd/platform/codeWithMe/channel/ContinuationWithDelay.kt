package com.jetbrains.rd.platform.codeWithMe.channel

import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Frame

// A frame waiting to be handed to [handler] after [Request.delay] milliseconds.
internal class ContinuationWithDelay(val request: Request, val handler: (Frame) -> Unit) {
  class Request(val delay: Long, val block: Frame)
}
