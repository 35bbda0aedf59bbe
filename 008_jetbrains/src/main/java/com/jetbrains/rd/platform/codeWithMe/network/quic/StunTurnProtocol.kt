package com.jetbrains.rd.platform.codeWithMe.network.quic

// The schemes of STUN/TURN server URLs and the port each uses by default.
enum class StunTurnProtocol(val defaultPort: Int) { STUN(3478), STUNS(5349), TURN(3478), TURNS(5349) }
