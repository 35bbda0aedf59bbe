package com.intellij.cwm.frontend.fingerprint

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import kotlinx.coroutines.flow.FlowCollector

// Hands on a termination handler for each reason a session ended with.
class SessionCollector(private val downstream: FlowCollector<GuestTerminationHandler>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is GuestTerminationReasonsData) downstream.emit(GuestTerminationHandler(value))
  }
}
