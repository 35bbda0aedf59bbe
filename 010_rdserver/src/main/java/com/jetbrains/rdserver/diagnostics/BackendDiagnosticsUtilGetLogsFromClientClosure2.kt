/*
 * Receives the log archive the client announced. It passes the announced name and uuid as a
 * request to the session's BackendFileTransmissionHost and suspends until the file arrives.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import kotlinx.coroutines.CoroutineScope
import java.io.File

// Takes the log archive the client announced.
internal class BackendDiagnosticsUtilGetLogsFromClientClosure2(
    private val fileTransmissionData: LogFileData,
    private val sessionName: String,
    private val session: ClientAppSession,
) : suspend (CoroutineScope) -> File? {
    override suspend fun invoke(scope: CoroutineScope): File? =
        BackendFileTransmissionHost.getInstance(session)
            .receiveFile(FileTransmissionRequest(fileTransmissionData.name, fileTransmissionData.uuid))
}
