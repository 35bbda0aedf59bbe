package com.jetbrains.rdserver.ui.popup.util

import com.intellij.openapi.util.Key

import java.awt.event.InputEvent

class BackendEditorContext {
    companion object {
        // Holds the last input event dispatched to an editor
        val editorLastEventKey = Key.create<InputEvent>("")
    }
}
