/*
 * Tests the closure that reports a client's focused document to remote sessions. Each session
 * should hear the document under the id its own document host gave it, and a session that never
 * opened the document should lose its entry for that client. Two app sessions open the same
 * project, and only the watcher opens the shared document.
 */
package com.intellij.cwm.plugin.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.getCwmActiveClientsModel
import com.jetbrains.rdserver.document.BackendDocumentHost
import com.jetbrains.rdserver.session.RemoteSessionService
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BackendCWMUserFocusHostServerNotifyClosureTest {
  @Test
  fun `each remote session hears the document a client is in, by its own id for it, or forgets it when it has the document closed`() {
    val project = Project("focus-shared")
    val sessions = RemoteSessionService.getInstance()
    val (watcherEnd, otherEnd) = Protocol() to Protocol()
    val watcher = sessions.startAppSession(ClientId("watcher"), watcherEnd, isController = false)
    sessions.openProject(watcher, project)
    sessions.openProject(sessions.startAppSession(ClientId("other"), otherEnd, isController = false), project)
    val document = Document("shared text\n")
    // The shared document is opened second in the watcher's host, and its id there is what the
    // closure must report.
    BackendDocumentHost.getInstance(watcher).openDocument(Document("another\n"))
    val id = BackendDocumentHost.getInstance(watcher).openDocument(document)
    // The other session starts with an entry for the writer, which the run has to remove because
    // that session never opened the document.
    otherEnd.getCwmActiveClientsModel().activeClients["writer"] = id

    BackendCWMUserFocusHostServerNotifyClosure(ClientId("writer"), document).run()
    // The watcher's map holds the writer under the id the watcher's host gave the document.
    assertEquals(mapOf("writer" to id), watcherEnd.getCwmActiveClientsModel().activeClients.toMap())
    assertEquals(emptyMap<String, Any>(), otherEnd.getCwmActiveClientsModel().activeClients.toMap())
  }
}
