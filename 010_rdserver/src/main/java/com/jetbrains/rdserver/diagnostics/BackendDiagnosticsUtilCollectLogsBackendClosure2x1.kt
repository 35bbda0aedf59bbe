/*
 * Writes one zip with the host's log folder under the prefix "host", then each client's logs
 * through archiveUserLogs. use closes the zip even when writing fails.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import kotlinx.coroutines.CoroutineScope
import java.io.File

// Writes the archive: the host's log folder, then each client's logs under the client's name.
internal class BackendDiagnosticsUtilCollectLogsBackendClosure2x1(
    private val project: Project?,
    private val zippedLogsFile: File,
    private val userLogs: List<Triple<File?, String, String?>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Compressor.Zip(zippedLogsFile).use { zip ->
            val prefixGenerator = UniqueNameGenerator()
            // Asking for the host prefix first reserves it in the shared generator before any
            // client prefix is made.
            zip.addDirectory(prefixGenerator.generateUniqueName(HOST_LOGS), File(PathManager.getLogPath()))
            archiveUserLogs(userLogs, prefixGenerator, zip)
        }
    }

    private companion object {
        const val HOST_LOGS = "host"
    }
}
