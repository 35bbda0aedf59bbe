package com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines

import java.nio.ByteBuffer

// A unit of the session channel: a kind byte, then the body.
abstract class Frame {
  protected abstract val kind: Byte
  protected abstract fun body(): ByteArray

  fun buffer(): ByteBuffer = ByteBuffer.allocate(1 + body().size).put(kind).put(body()).flip()
}
