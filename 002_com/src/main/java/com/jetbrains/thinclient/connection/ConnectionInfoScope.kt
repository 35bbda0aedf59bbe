package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.connection.transport.impl.Transport
import com.jetbrains.rd.platform.codeWithMe.connection.transport.impl.TransportBuilder
import com.jetbrains.rd.util.lifetime.Lifetime

/** The ways to connect a session has for one attempt; the first that opens a transport is used. */
class ConnectionInfoScope(private val lifetime: Lifetime) {
  var list: List<TransportBuilder> = emptyList()

  suspend fun awaitConnection(connectionLifetime: Lifetime): Transport {
    var failure: Throwable? = null
    for (builder in list) {
      try {
        return builder.build(connectionLifetime)
      }
      catch (e: Exception) {
        failure = e
      }
    }
    throw failure ?: IllegalStateException("no way to connect")
  }
}
