/*
 * Checks how BackendEditorHost feeds a guest's documentsModel. getEditorStates returns the full
 * text as one insertion at offset 0, plus the caret position, without firing any patch. Each later
 * edit on the host then fires exactly one patch. Ending the session's lifetime stops the patches
 * and drops the editor's text control id.
 */
package com.jetbrains.rdserver.editors

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.jetbrains.codeWithMe.model.documentsModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.RdCaretChange
import com.jetbrains.rd.ide.model.RdPatch
import com.jetbrains.rd.ide.model.RdTextChange
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.session.RemoteSessionService
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class EditorStatesTest {
  @Test
  fun `a guest gets an editor's state as one patch, then each edit made on the host`() {
    val guestEnd = Protocol()
    val session = RemoteSessionService.getInstance().startAppSession(ClientId("editor-guest"), guestEnd, isController = false)
    val received = mutableListOf<RdPatch>()
    guestEnd.documentsModel.patches.advise { received += it }

    val document = Document("fun main() {}\n")
    val editor = Editor(document).apply { caretModel.moveToOffset(4) }
    // openEditor returns the id that both the states and the patches refer to; text changes carry
    // its documentId, and caret changes carry the id itself.
    val id = BackendEditorHost.getInstance(session).openEditor(editor)

    val states = runBlocking { getEditorStates(session, listOf(id)) }
    // The state replaces empty text at 0 with the whole document and then sets the caret to offset
    // 4, as moved earlier.
    assertEquals(listOf(RdTextChange(id.documentId, 0, "", "fun main() {}\n"), RdCaretChange(id, 4)), states!!.changes)
    // Asking for states returns them directly and fires nothing on patches.
    assertEquals(emptyList<RdPatch>(), received)

    // Offset 12 is the position of the closing brace in "fun main() {}", so the edit arrives as
    // "println()" inserted at 12 with nothing removed.
    document.insertString(12, "println()")
    assertEquals(listOf(RdTextChange(id.documentId, 12, "", "println()")), received.single().changes)
  }

  @Test
  fun `once the guest has left, the host's edits are no longer sent to it and its editors are no longer found`() {
    val guestEnd = Protocol()
    val guestLeaves = LifetimeDefinition()
    // The extra lifetime argument bounds the session, and terminating it ends the session.
    val session = RemoteSessionService.getInstance().startAppSession(ClientId("leaving-guest"), guestEnd, isController = false, guestLeaves)
    val received = mutableListOf<RdPatch>()
    guestEnd.documentsModel.patches.advise { received += it }
    val document = Document("val x = 1\n")
    val editor = Editor(document)
    BackendEditorHost.getInstance(session).openEditor(editor)

    guestLeaves.terminate()
    document.insertString(0, "// ")
    assertEquals(emptyList<RdPatch>(), received)
    // After termination, the editor no longer maps to a text control id.
    assertNull(editor.getTextControlId())
  }
}
