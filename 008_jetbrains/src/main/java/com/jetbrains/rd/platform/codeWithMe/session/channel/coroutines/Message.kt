package com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines

// A frame carrying data for the session.
open class Message(val payload: ByteArray) : Frame() {
  override open val kind: Byte get() = KIND
  override fun body(): ByteArray = payload

  override fun toString(): String = "Message(${payload.size} bytes)"

  companion object {
    const val KIND: Byte = 0
  }
}
