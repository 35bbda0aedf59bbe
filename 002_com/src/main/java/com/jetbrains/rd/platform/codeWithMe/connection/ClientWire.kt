package com.jetbrains.rd.platform.codeWithMe.connection

import com.jetbrains.rd.framework.IWire
import com.jetbrains.rd.util.reactive.IScheduler

// The client's wire to the host that its protocol runs over: the host's handshake, then frames once started.
interface ClientWire : IWire {
  val scheduler: IScheduler
  val handshake: ByteArray

  fun start()
}
