package com.intellij.cwm.plugin.common.lobby

import com.intellij.cwm.plugin.common.rpc.ConnectionListener
import com.jetbrains.codeWithMe.lobby.CodeWithMeTransport
import com.jetbrains.codeWithMe.lobby.UserInfo

// A session's link to its lobby server: reports guests connecting and disconnecting.
class SessionClient(private val listener: ConnectionListener) {
  fun reportConnected(transport: CodeWithMeTransport, clientId: String, clientMoniker: String?, userSubject: String?) =
    listener.connect(transport, clientId, clientMoniker, userSubject)

  fun reportDisconnected(transport: CodeWithMeTransport, connectionTimeMs: Long, reason: String?, clientId: String,
                         clientMoniker: String?, userSubject: String?) =
    listener.disconnect(transport, connectionTimeMs, reason.orEmpty(), clientId, clientMoniker, userSubject)
}

/** The name a user is shown under to the lobby server. */
fun UserInfo.getMoniker(): String = name
