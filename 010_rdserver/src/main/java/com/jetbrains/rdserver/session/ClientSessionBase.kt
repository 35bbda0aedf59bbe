package com.jetbrains.rdserver.session

import com.intellij.openapi.client.ClientProjectSession

// A client's session in a project, with the connection manager it is connected through.
abstract class ClientSessionBase(val session: ClientProjectSession) {
  abstract fun getConnectionManager(): ConnectionManager
}
