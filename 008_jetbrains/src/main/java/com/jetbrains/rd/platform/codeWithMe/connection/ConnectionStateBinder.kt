@file:JvmName("ConnectionStateBinder")

package com.jetbrains.rd.platform.codeWithMe.connection

import com.jetbrains.rd.platform.codeWithMe.clientstate.ValueProperty
import org.jetbrains.annotations.ApiStatus

/**
 * Collects the client status values and updates the client connection state.
 *
 * This function listens to changes in the client status value and updates the
 * provided client connection state.
 *
 * @receiver the value property whose flow is collected.
 * @param clientConnectionState The tracker for the client connection state that will be updated.
 */
@ApiStatus.Internal
suspend fun ValueProperty.collectState(clientConnectionState: ConnectionStateTracker) {
  asFlow().collect(ConnectionStateCollector(clientConnectionState))
}
