package com.jetbrains.rd.platform.codeWithMe.client.handshake

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.connection.transport.impl.Transport
import com.jetbrains.rd.platform.codeWithMe.connection.wire.NegotiationRejected
import com.jetbrains.rd.platform.codeWithMe.connection.wire.NegotiationSucceeded
import com.jetbrains.rd.platform.codeWithMe.connection.wire.SessionNegotiator

/** The handshake a session makes when it reconnects over a new connection (null: the host did not answer). */
object ReconnectSettings {
  suspend fun connect(clientId: ClientId, options: HandshakeOptions, connection: Transport): HandshakeResult? =
    when (SessionNegotiator.negotiate(clientId, options.registry, connection)) {
      NegotiationSucceeded -> HandshakeAccepted
      NegotiationRejected -> HandshakeRejected
      null -> null
    }
}
