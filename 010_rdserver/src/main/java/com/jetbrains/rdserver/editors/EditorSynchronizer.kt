/*
 * Pairs one host editor with its protocol id for one client. sendInitialCaretState queues the
 * editor's current caret offset on the session's engine as a caret change.
 */
package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.RdCaretChange
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rdserver.requests.engine

/** Sends a host editor's state to one client. */
class EditorSynchronizer(private val session: ClientAppSession, val textControlId: TextControlId, val editor: Editor) {
  fun sendInitialCaretState() {
    session.engine.addChange(RdCaretChange(textControlId, editor.caretModel.offset))
  }
}
