/*
 * Gives each host document a client opens one protocol id and one synchronizer, kept in the client
 * session's service. openDocument first looks the document up by identity, so opening the same
 * document again returns the id it already has. Otherwise it numbers the document and builds a
 * synchronizer, which starts listening for its edits. getSynchronizer and the RdDocumentId
 * extension map an id back to its synchronizer.
 */
package com.jetbrains.rdserver.document

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Document
import com.jetbrains.rd.ide.model.RdDocumentId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The host documents a client has open, by their id in the protocol. */
class BackendDocumentHost(private val session: ClientAppSession) {
  private val nextId = AtomicInteger()
  private val synchronizers = ConcurrentHashMap<RdDocumentId, DocumentSynchronizer>()

  fun openDocument(document: Document): RdDocumentId {
    tryGetSynchronizer(document)?.let { return it.documentId }
    // The counter starts at zero and is incremented before use, so the first document gets 1 and
    // the next gets 2. This code never hands an id out twice.
    val id = RdDocumentId(nextId.incrementAndGet())
    synchronizers[id] = DocumentSynchronizer(session, id, document)
    return id
  }

  fun getSynchronizer(id: RdDocumentId): DocumentSynchronizer? = synchronizers[id]

  fun tryGetSynchronizer(document: Document): DocumentSynchronizer? = synchronizers.values.firstOrNull { it.document === document }

  companion object {
    fun getInstance(session: ClientAppSession): BackendDocumentHost = session.getService(BackendDocumentHost::class.java)
  }
}

fun RdDocumentId.toSynchronizerOrNull(session: ClientAppSession): DocumentSynchronizer? =
  BackendDocumentHost.getInstance(session).getSynchronizer(this)
