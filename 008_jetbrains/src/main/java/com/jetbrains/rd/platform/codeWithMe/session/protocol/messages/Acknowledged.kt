package com.jetbrains.rd.platform.codeWithMe.session.protocol.messages

import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Message

// The host's answer to a new transport: whether it takes it.
class Acknowledged(val confirmed: Boolean) : Message(byteArrayOf(if (confirmed) 1 else 0)) {
  override val kind: Byte get() = KIND

  override fun toString(): String = "Acknowledged($confirmed)"

  companion object {
    const val KIND: Byte = 2
  }
}
