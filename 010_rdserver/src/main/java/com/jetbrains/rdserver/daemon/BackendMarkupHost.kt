package com.jetbrains.rdserver.daemon

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import java.util.concurrent.ConcurrentHashMap

/** The highlighting sent to one client, a contributor per document of a project and per editor, until its disposable ends. */
class BackendMarkupHost {
  /** Sends its highlighting over again, after the client was given the document's or editor's state anew. */
  fun interface MarkupContributor {
    fun recoverMarkupState()
  }

  private val documentContributors = ConcurrentHashMap<Pair<Document, Project>, MarkupContributor>()
  private val editorContributors = ConcurrentHashMap<Editor, MarkupContributor>()

  fun register(document: Document, project: Project, contributor: MarkupContributor, parentDisposable: Disposable) {
    documentContributors[document to project] = contributor
    Disposer.register(parentDisposable) { documentContributors.remove(document to project, contributor) }
  }

  fun register(editor: Editor, contributor: MarkupContributor, parentDisposable: Disposable) {
    editorContributors[editor] = contributor
    Disposer.register(parentDisposable) { editorContributors.remove(editor, contributor) }
  }

  fun getContributor(document: Document, project: Project): MarkupContributor? = documentContributors[document to project]

  fun getContributor(editor: Editor): MarkupContributor? = editorContributors[editor]

  companion object {
    fun getInstance(session: ClientAppSession): BackendMarkupHost = session.getService(BackendMarkupHost::class.java)
  }
}
