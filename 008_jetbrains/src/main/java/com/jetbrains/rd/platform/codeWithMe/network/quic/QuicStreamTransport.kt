package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.jetbrains.rd.platform.codeWithMe.clientstate.ValueProperty
import java.util.concurrent.BlockingDeque

// A byte stream over QUIC: bytes put in toSendQueue (with a wake-up) are sent, bytes received land in receivedQueue.
abstract class QuicStreamTransport {
  abstract val name: String
  abstract val receivedQueue: BlockingDeque<ByteArray>
  abstract val toSendQueue: BlockingDeque<ByteArray>
  abstract val wakeupQueue: BlockingDeque<Boolean>
  abstract val connected: ValueProperty
}
