/*
 * Collector that ignores each incoming value and emits a new TerminationActionImpl downstream
 * instead.
 */
package com.jetbrains.thinclient.termination

import kotlinx.coroutines.flow.FlowCollector

class TerminationCollector(private val downstream: FlowCollector<TerminationActionImpl>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(TerminationActionImpl())
    }
}
