package com.jetbrains.rd.platform.codeWithMe.portForwarding.socket

/** Where the socket serving a forwarded port stands: bound to [Assigned.port], failed, or not bound yet. */
sealed class ServerSocketPortState {
  class Assigned(val port: Int) : ServerSocketPortState()
  class FailedToAssign(val reason: String) : ServerSocketPortState()
  object NotAssigned : ServerSocketPortState()
}
