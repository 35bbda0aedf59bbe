/*
 * Suspends until the lookup's termination signal first fires, then returns a new
 * TerminationActionImpl built from that signal.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.connection.Lookup
import kotlinx.coroutines.flow.first

class GuardedTerminationCustomizer : TerminationCustomizer {
    override suspend fun getTerminationActionSuspending(): TerminationAction =
        TerminationFlow(Lookup.getInstance().terminationSignal.asFlow()).first()
}
