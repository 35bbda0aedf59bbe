package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.connection.result.ConnectionResult
import com.jetbrains.thinclient.link.ConnectionFlowArguments

// The thin client's connection flow. Connecting is ThinClientConnector's work, and that is not in the build
// (its wire, transport and rd protocol classes are nowhere in the tree), so the flow stops here and says so.
object ConnectionFlow {
  @Suppress("RedundantSuspendModifier")
  suspend fun connect(arguments: ConnectionFlowArguments): ConnectionResult =
    throw UnsupportedOperationException("cannot connect to ${arguments.link}: ThinClientConnector is not in the build")
}
