/*
 * Mirrors one host document to one client by queuing text changes on the session's engine.
 * sendInitialTextChange queues the whole text as an insertion at offset 0 that replaces nothing.
 * Each later edit is queued with its offset, old fragment and new fragment.
 */
package com.jetbrains.rdserver.document

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.event.DocumentEvent
import com.intellij.openapi.editor.event.DocumentListener
import com.jetbrains.rd.ide.model.RdDocumentId
import com.jetbrains.rd.ide.model.RdTextChange
import com.jetbrains.rdserver.requests.engine

/** Sends a host document's text, and then each change of it, to one client. */
class DocumentSynchronizer(private val session: ClientAppSession, val documentId: RdDocumentId, val document: Document) : DocumentListener {
  init {
    // Listening starts at construction, so edits made before sendInitialTextChange are queued as
    // well. The session is the parent disposable, so disposing it removes the listener.
    document.addDocumentListener(this, session)
  }

  fun sendInitialTextChange() {
    session.engine.addChange(RdTextChange(documentId, 0, "", document.text))
  }

  override fun documentChanged(event: DocumentEvent) {
    session.engine.addChange(RdTextChange(documentId, event.offset, event.oldFragment, event.newFragment))
  }
}
