package com.jetbrains.rd.platform.codeWithMe.channel

import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Frame
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Message
import com.jetbrains.rd.util.lifetime.Lifetime

// A frame transport: frames are read either one by one (receive) or, once started, handed to the subscribers.
interface Throttle {
  fun send(frame: Frame)
  fun subscribe(lifetime: Lifetime, filter: (Frame) -> Boolean, handler: (Frame) -> Unit)
  fun subscribeErrors(lifetime: Lifetime, handler: (Throwable) -> Unit)
  fun start()
  suspend fun receive(): Message
  fun startReading()
}
