/*
 * Decodes one frame in which the first byte is the kind and all remaining bytes are the body. An
 * unknown kind throws ProtocolException.
 */
package com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines

import com.jetbrains.rd.platform.codeWithMe.session.protocol.messages.Acknowledged
import java.nio.ByteBuffer

object FrameReader {
  fun read(buffer: ByteBuffer): Frame {
    // An empty buffer throws BufferUnderflowException here.
    val kind = buffer.get()
    val body = ByteArray(buffer.remaining()).also { buffer.get(it) }
    return when (kind) {
      Message.KIND -> Message(body)
      Signal.KIND -> Signal(String(body, Charsets.UTF_8))
      // single() throws unless the body is exactly one byte, and any non-zero byte means true.
      Acknowledged.KIND -> Acknowledged(body.single().toInt() != 0)
      else -> throw ProtocolException(Frame::class.java, "frame of kind $kind")
    }
  }
}
