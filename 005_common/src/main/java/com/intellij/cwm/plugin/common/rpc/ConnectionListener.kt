package com.intellij.cwm.plugin.common.rpc

import com.jetbrains.codeWithMe.model.Transport

// Hears of guests connecting to and disconnecting from a session.
interface ConnectionListener {
  fun connect(transport: Transport, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?)

  fun disconnect(transport: Transport, connectionTimeMs: Long, disconnectReason: String, connectionClientId: String,
                 disconnectedClientMoniker: String?, disconnectedUserSubject: String?)
}
