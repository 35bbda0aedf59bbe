package com.jetbrains.rd.platform.codeWithMe.session.coroutines

/**
 * Two transports, TCP and QUIC, each with its lowercase key.
 */
enum class TransportType(val key: String) { TCP("tcp"), QUIC("quic") }
