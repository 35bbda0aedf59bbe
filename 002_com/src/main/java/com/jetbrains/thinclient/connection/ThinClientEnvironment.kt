package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.client.handshake.HandshakeOptions

/** What the thin client's connections are made with. */
class ThinClientEnvironment(val handshakeOptions: HandshakeOptions) {
  companion object {
    val current: ThinClientEnvironment get() = ThinClientEnvironment(HandshakeOptions(WireHandlesService.getInstance().registry))
  }
}
