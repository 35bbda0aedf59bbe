package com.jetbrains.rd.platform.codeWithMe.client.handshake

import com.jetbrains.rd.platform.codeWithMe.connection.wire.handles.WireHandleRegistry

/** How the host answered a session's handshake over a new connection. */
sealed interface HandshakeResult

object HandshakeAccepted : HandshakeResult

object HandshakeRejected : HandshakeResult

/** What a handshake needs: the registry of the client's wire handles. */
class HandshakeOptions(val registry: WireHandleRegistry)
