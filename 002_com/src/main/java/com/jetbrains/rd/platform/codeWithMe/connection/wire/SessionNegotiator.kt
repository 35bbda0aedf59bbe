/*
 * Runs the client's side of a handshake over a new transport: it sends the client id as UTF-8
 * bytes, waits up to the configured timeout for one reply, and maps that reply to succeeded,
 * rejected or null.
 */
package com.jetbrains.rd.platform.codeWithMe.connection.wire

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.connection.transport.impl.Transport
import com.jetbrains.rd.platform.codeWithMe.connection.wire.handles.WireHandleRegistry
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Message
import com.jetbrains.rd.platform.codeWithMe.session.protocol.messages.Acknowledged
import com.jetbrains.rd.platform.codeWithMe.settings.connection.ConnectionSettings
import kotlinx.coroutines.withTimeoutOrNull

sealed interface NegotiationResult

object NegotiationSucceeded : NegotiationResult

object NegotiationRejected : NegotiationResult

// Presents the client to the host over a new transport; the host answers whether it lets the client in (null: no answer).
object SessionNegotiator {
  suspend fun negotiate(clientId: ClientId, registry: WireHandleRegistry, transport: Transport): NegotiationResult? {
    transport.channel.send(Message(clientId.value.toByteArray(Charsets.UTF_8)))
    // withTimeoutOrNull gives null when the timeout passes before any reply arrives.
    val reply = withTimeoutOrNull(ConnectionSettings.handshakeTimeout.value) { transport.channel.receive() }
    return when {
      // A timeout's null or any reply other than Acknowledged counts as no answer; past this
      // branch the smart cast lets confirmed be read.
      reply !is Acknowledged -> null
      reply.confirmed -> NegotiationSucceeded
      else -> NegotiationRejected
    }
  }
}
