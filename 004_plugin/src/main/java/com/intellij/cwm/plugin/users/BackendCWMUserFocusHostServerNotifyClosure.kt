/*
 * Tells remote clients which document this client is focused on, as an Update queued under the
 * client's id. Its run walks every remote application session and each of that session's project
 * sessions. For each one it writes the client's document id into that project's active clients
 * map, or removes the client's entry.
 */
package com.intellij.cwm.plugin.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.Document
import com.intellij.util.getApplication
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.ide.model.getCwmActiveClientsModel
import com.jetbrains.rdserver.core.getProtocolModel
import com.jetbrains.rdserver.document.BackendDocumentHost

/** Publishes the client's active document to the active clients model of every remote project session */
class BackendCWMUserFocusHostServerNotifyClosure(private val clientId: ClientId, private val document: Document): Update(clientId) {
    override fun run() {
        ClientSessionsUtil.forEachSession(getApplication(), ClientKind.REMOTE) { appSession ->
            appSession.getProjectSessions().forEach { projectSession ->
                val model = getProtocolModel(projectSession).getCwmActiveClientsModel().activeClients
                // The synchronizer is looked up in the application session's document host, so all
                // project sessions of one application session get the same result.
                val synchronizer = BackendDocumentHost.getInstance(appSession).tryGetSynchronizer(document)

                // If that host has no synchronizer for the document, the client's entry is removed
                // rather than left pointing at an older document id.
                if (synchronizer == null) model.remove(clientId.value)
                else model[clientId.value] = synchronizer.documentId
            }
        }
    }
}
