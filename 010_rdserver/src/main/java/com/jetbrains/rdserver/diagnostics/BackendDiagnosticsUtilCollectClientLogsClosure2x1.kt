package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.platform.util.progress.ProgressReporter
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

// One client's logs, as (archive, client name, error): a client that fails gives its error instead of an archive.
internal class BackendDiagnosticsUtilCollectClientLogsClosure2x1(
    private val reporter: ProgressReporter,
) : suspend (ClientAppSession) -> Triple<File?, String, String?> {
    override suspend fun invoke(session: ClientAppSession): Triple<File?, String, String?> = reporter.itemStep {
        try {
            Triple(getLogsFromClient(session), session.name, null)
        }
        catch (e: CancellationException) {
            throw e
        }
        catch (e: Exception) {
            Triple(null, session.name, e.message ?: e.toString())
        }
    }
}
