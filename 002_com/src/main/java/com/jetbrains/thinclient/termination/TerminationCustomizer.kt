/*
 * Suspends until it can supply a termination action; the companion exposes the shared holder.
 */
package com.jetbrains.thinclient.termination

interface TerminationCustomizer {
    suspend fun getTerminationActionSuspending(): TerminationAction

    companion object {
        val customizerHolder = TerminationCustomizerHolder.instance
    }
}
