package com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines

// A control frame of the channel itself (not handed to the session as a message).
class Signal<T>(val value: T) : Frame() {
  override val kind: Byte get() = KIND
  override fun body(): ByteArray = value.toString().toByteArray(Charsets.UTF_8)

  override fun toString(): String = "Signal($value)"

  companion object {
    const val KIND: Byte = 1
  }
}
