package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.info.ConnectionParams

/** A connection's settings: its id, what it connects by, and its mode (unattended or not) as statistics name it. */
data class ConnectionSettings(val connectionId: String, val params: ConnectionParams) {
  val mode: Boolean get() = params.isUnattended
}
