/*
 * Turns connection parameters into a Transport: configure must run first to set the link, then
 * build joins the session at that link.
 */
package com.jetbrains.rd.platform.codeWithMe.connection.transport.impl

import com.jetbrains.rd.platform.codeWithMe.info.ConnectionParams
import com.jetbrains.rd.platform.codeWithMe.join.session.SessionJoiner
import com.jetbrains.rd.util.lifetime.Lifetime

// Builds the transport for a connection's parameters: joins the session their link names.
class TransportBuilder(private val lifetime: Lifetime) {
  /**
   * build throws while this is unset, so configure has to be called first.
   */
  private lateinit var link: String

  fun configure(params: ConnectionParams) {
    // The join link's url wins when one is present; otherwise the link URI's string form is used.
    link = params.joinLink?.url ?: params.link.toString()
  }

  suspend fun build(connectionLifetime: Lifetime): Transport {
    val transportLifetime = connectionLifetime.createNested()
    // The transport's lifetime ends when either the connection's or the builder's lifetime ends.
    lifetime.onTermination { transportLifetime.terminate() }
    val info = SessionJoiner(transportLifetime).join(link)
    return Transport(info.name, Transport.Channel(info.channel, transportLifetime))
  }
}
