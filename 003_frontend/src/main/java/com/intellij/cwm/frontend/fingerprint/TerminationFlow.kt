/*
 * Yields GuestTerminationHandler values by collecting upstream through a SessionCollector that
 * wraps the downstream collector. When Environment.isEnabled() is false, collection finishes
 * without emitting anything.
 */
package com.intellij.cwm.frontend.fingerprint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TerminationFlow(val upstream: Flow<*>) : Flow<GuestTerminationHandler> {
  override suspend fun collect(collector: FlowCollector<GuestTerminationHandler>) {
    if (Environment.isEnabled()) {
      upstream.collect(SessionCollector(collector))
    }
  }
}
