/*
 * Packages the fingerprint request as a suspending function object of a coroutine scope, usable
 * wherever such a lambda is expected.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/**
 * Requests the fingerprints from [ThinClientDiagnosticsService].
 *
 * Returns null when they are not delivered within 10 seconds.
 */
internal class ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure1x1(
    private val project: Project
) : suspend (CoroutineScope) -> FingerprintsData? {
    override suspend fun invoke(scope: CoroutineScope): FingerprintsData? {
        // withTimeoutOrNull cancels the lookup when time runs out, so a slow service yields null
        // rather than an exception.
        return withTimeoutOrNull(10.seconds) {
            ThinClientDiagnosticsService.getInstance(project).getFingerprints()
        }
    }
}
