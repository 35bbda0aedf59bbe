package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.ide.model.RdFileId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** The editors one client has open on the host, by the id the client knows them under. */
class BackendFileEditorHost(private val session: ClientProjectSession) {
  private val nextId = AtomicInteger()
  private val editors = ConcurrentHashMap<RdFileEditorId, FileEditor>()
  private val files = ConcurrentHashMap<EditorComposite, RdFileId>()

  /** The composites the client was asked to show, in the order asked. */
  private val openedOnClient: MutableList<EditorComposite> = CopyOnWriteArrayList()

  fun getEditor(id: RdFileEditorId): FileEditor? = editors[id]

  /** Gives each editor of the composite of that file an id of its own. */
  fun bindComposite(fileId: RdFileId, composite: EditorComposite) {
    files[composite] = fileId
    composite.allEditors.forEach { editors[RdFileEditorId(nextId.incrementAndGet())] = it }
  }

  @Suppress("UNUSED_PARAMETER")
  fun requestEditorOpeningOnClient(composite: EditorComposite, options: FileEditorOpenOptions) {
    openedOnClient.remove(composite)
    openedOnClient.add(composite)
  }

  /** Forgets every composite of the composite's file, and their editors. */
  fun closeFileWithCopies(composite: EditorComposite) {
    val fileId = files[composite] ?: return
    files.filterValues { it == fileId }.keys.forEach { copy ->
      files.remove(copy)
      openedOnClient.remove(copy)
      editors.values.removeAll(copy.allEditors.toSet())
    }
  }

  companion object {
    fun getInstance(session: ClientProjectSession): BackendFileEditorHost = session.getService(BackendFileEditorHost::class.java)
  }
}
