// Stand-in for the rd platform's ShortcutSet.getStringPresentation: each shortcut as text (e.g. "Ctrl+Alt+L").
package com.jetbrains.rd.ui.util

import com.intellij.openapi.actionSystem.ShortcutSet
import java.awt.event.InputEvent
import java.awt.event.KeyEvent

fun ShortcutSet.getStringPresentation(): List<String> = shortcuts.map { stroke ->
  listOf(InputEvent.getModifiersExText(stroke.modifiers), KeyEvent.getKeyText(stroke.keyCode)).filter { it.isNotEmpty() }.joinToString("+")
}
