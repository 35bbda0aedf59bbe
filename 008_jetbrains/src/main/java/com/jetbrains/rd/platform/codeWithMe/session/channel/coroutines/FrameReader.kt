package com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines

import java.nio.ByteBuffer

object FrameReader {
  fun read(buffer: ByteBuffer): Frame {
    val kind = buffer.get()
    val body = ByteArray(buffer.remaining()).also { buffer.get(it) }
    return when (kind) {
      Message.KIND -> Message(body)
      Signal.KIND -> Signal(String(body, Charsets.UTF_8))
      else -> throw ProtocolException(Frame::class.java, "frame of kind $kind")
    }
  }
}
