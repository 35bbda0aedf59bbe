package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import kotlinx.coroutines.CoroutineScope

// The file transmission host of the client that asked for the logs.
internal class BackendDiagnosticsUtilGetLogsFromBackendTransmissionHostClosure2x1(
    private val session: ClientAppSession,
) : suspend (CoroutineScope) -> BackendFileTransmissionHost {
    override suspend fun invoke(scope: CoroutineScope): BackendFileTransmissionHost = BackendFileTransmissionHost.getInstance(session)
}
