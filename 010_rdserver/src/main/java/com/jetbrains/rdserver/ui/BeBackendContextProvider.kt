package com.jetbrains.rdserver.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPreferredPosition
import com.jetbrains.rdserver.editors.getTextControlId

/** Where on the client a popup at a point of the host's UI goes. */
class BeBackendContextProvider {
  companion object {
    /** At the editor's caret for a point in an editor the client has open; null where the client has nothing to place it at. */
    @Suppress("UnusedReceiverParameter")
    fun ClientAppSession.getPointContext(target: RelativePoint, preferredPosition: BePopupPreferredPosition?): BePopupPositionContext? {
      val editor = (target.originalComponent as? EditorComponentImpl)?.editor ?: return null
      return editor.getTextControlId()?.let { BePopupPositionEditorContext(it, preferredPosition) }
    }
  }
}
