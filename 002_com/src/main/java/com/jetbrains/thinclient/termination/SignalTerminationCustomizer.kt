/*
 * Suspends until the connection signal first emits, and returns that emitted value itself as the
 * termination action.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.connection.ConnectionLookup
import kotlinx.coroutines.flow.first

class SignalTerminationCustomizer : TerminationCustomizer {
    override suspend fun getTerminationActionSuspending(): TerminationAction =
        ConnectionLookup.getInstance().connectionSignal.asFlow().first()
}
