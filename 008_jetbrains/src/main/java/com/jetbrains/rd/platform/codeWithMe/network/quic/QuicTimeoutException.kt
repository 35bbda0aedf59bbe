package com.jetbrains.rd.platform.codeWithMe.network.quic

/**
 * A plain Exception subclass that carries only a message.
 */
class QuicTimeoutException(message: String) : Exception(message)
