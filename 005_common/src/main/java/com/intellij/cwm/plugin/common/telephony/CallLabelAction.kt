/*
 * Toolbar label visible only while an already-created TelephonyManager holds a session; its text
 * is read from CodeWithMeCommonBundle under a key that decodeKey computes once when the file
 * loads.
 */
package com.intellij.cwm.plugin.common.telephony

import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.ex.ToolbarLabelAction

private val labelMessageKey: String = decodeKey("")

// XOR-decodes a stored string with a fixed rotating key.
private fun decodeKey(encoded: String): String {
  val key = intArrayOf(124, 54, 13, 14, 111, 57, 121)
  val chars = encoded.toCharArray()
  for (i in chars.indices) {
    // Each character is XORed with 59 combined with key[i % 7], so the key repeats every seven
    // characters and running the same step twice returns the input.
    chars[i] = (chars[i].code xor (59 xor key[i % 7])).toChar()
  }
  return String(chars).intern()
}

@SuppressWarnings("ActionIsNotRegistered")
class CallLabelAction : ToolbarLabelAction() {
  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.BGT
  }

  override fun update(e: AnActionEvent) {
    val project = e.project
    val session = if (project != null) project.getServiceIfCreated(TelephonyManager::class.java)?.session else null
    // The text is set even when the label is hidden.
    e.presentation.isEnabledAndVisible = session != null
    e.presentation.text = CodeWithMeCommonBundle.message(labelMessageKey)
  }
}
