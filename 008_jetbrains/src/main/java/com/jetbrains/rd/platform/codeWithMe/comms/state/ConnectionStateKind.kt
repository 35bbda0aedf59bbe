/*
 * The states a connection can be shown in; the last three carry why it ended.
 */
package com.jetbrains.rd.platform.codeWithMe.comms.state

// The connection state shown to the user.
sealed class ConnectionStateKind {
  object NotConnected : ConnectionStateKind()
  object Connecting : ConnectionStateKind()
  object Connected : ConnectionStateKind()
  object Closed : ConnectionStateKind()
  /**
   * Faulted and Declined are data classes, so two with the same reason are equal; the plain states
   * are singletons.
   */
  data class Faulted(val reason: String) : ConnectionStateKind()
  data class Declined(val reason: String) : ConnectionStateKind()
  /**
   * message is optional and defaults to null.
   */
  data class Terminated(val exitCode: Int, val message: String? = null) : ConnectionStateKind()
}
