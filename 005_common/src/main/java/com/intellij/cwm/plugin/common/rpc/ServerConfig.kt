package com.intellij.cwm.plugin.common.rpc

// Which lobby server a client talks to, and whether that server knows its users (an enterprise one).
open class ServerConfig(private val serverUrl: String, val managesUsers: Boolean) {
  fun serverUrl(): String = serverUrl
}

/** A session's lobby server, with the session's id and token. */
class SessionConfig(serverUrl: String, managesUsers: Boolean, private val sessionId: String, private val sessionToken: String) :
  ServerConfig(serverUrl, managesUsers) {
  fun sessionId(): String = sessionId

  fun sessionToken(): String = sessionToken
}

/** A lobby server one-time tokens are exchanged with. */
class TokenConfig(serverUrl: String, managesUsers: Boolean) : ServerConfig(serverUrl, managesUsers)
