package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rdserver.document.BackendDocumentHost
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** The host editors a client has open, by their id in the protocol. */
class BackendEditorHost(private val session: ClientAppSession) {
  private val nextId = AtomicInteger()
  private val synchronizers = ConcurrentHashMap<TextControlId, EditorSynchronizer>()

  init {
    hosts += this
    Disposer.register(session) { hosts.remove(this) }
  }

  fun openEditor(editor: Editor): TextControlId {
    val id = TextControlId(BackendDocumentHost.getInstance(session).openDocument(editor.document), nextId.incrementAndGet())
    synchronizers[id] = EditorSynchronizer(session, id, editor)
    return id
  }

  fun tryGetSynchronizer(id: TextControlId): EditorSynchronizer? = synchronizers[id]

  companion object {
    private val hosts = CopyOnWriteArrayList<BackendEditorHost>()

    fun getInstance(session: ClientAppSession): BackendEditorHost = session.getService(BackendEditorHost::class.java)

    /** The synchronizer of the editor, whichever client has it open. */
    fun getSynchronizer(editor: Editor): EditorSynchronizer? =
      hosts.firstNotNullOfOrNull { host -> host.synchronizers.values.firstOrNull { it.editor === editor } }
  }
}

/** The id of the editor in the protocol, when a client has it open. */
fun Editor.getTextControlId(): TextControlId? = BackendEditorHost.getSynchronizer(this)?.textControlId
