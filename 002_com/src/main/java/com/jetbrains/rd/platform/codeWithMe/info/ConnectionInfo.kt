package com.jetbrains.rd.platform.codeWithMe.info

import java.net.URI

// What a connection is made by: the link it was started with and the parameters resolved from it.
class ConnectionInfo(val params: ConnectionParams)

data class ConnectionParams(
  val link: URI,
  val joinLink: JoinLink? = null,
  val isUnattended: Boolean = false,
  val needRemoteSession: Boolean = false,
)

data class JoinLink(val url: String)
