package com.jetbrains.rd.platform.codeWithMe.network.quic

// A STUN or TURN server: its scheme, host and port, the scheme's default port where none is given.
data class StunTurnUrl(val protocol: StunTurnProtocol, val host: String, val port: Int? = null) {
  val portNotNull: Int get() = port ?: protocol.defaultPort
}
