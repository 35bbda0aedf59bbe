/*
 * Turns any flow into a flow of TerminationActionImpl by mapping each upstream value through
 * TerminationCollector.
 */
package com.jetbrains.thinclient.termination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TerminationFlow(private val upstream: Flow<*>): Flow<TerminationActionImpl> {
    override suspend fun collect(collector: FlowCollector<TerminationActionImpl>) {
        upstream.collect(TerminationCollector(collector))
    }
}
