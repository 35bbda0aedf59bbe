package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.codeWithMe.model.diagnosticsModel
import com.jetbrains.rdserver.core.protocol

/** The host's end of diagnostics with one client. */
class BackendDiagnosticsHost(private val session: ClientAppSession) {
    /** Asks the client for its logs; the answer names the archive it sends, null when it sends none. */
    suspend fun getLog(): LogFileData? = session.protocol.diagnosticsModel.getLog.startSuspending(Unit)

    companion object {
        fun getInstance(session: ClientAppSession): BackendDiagnosticsHost = session.getService(BackendDiagnosticsHost::class.java)
    }
}
