// Stand-in for the IntelliJ Platform's IntentionActionWithTextCaching: an intention, its options and where its fix applies.
package com.intellij.codeInsight.intention.impl

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.ShortcutSet

class IntentionActionWithTextCaching(val action: IntentionAction, val optionActions: List<IntentionAction> = emptyList(), val fixOffset: Int = -1) {
  companion object {
    /** The shortcuts of an intention that is also an action. */
    fun getShortcutSet(action: IntentionAction): ShortcutSet? = (action as? AnAction)?.shortcutSet
  }
}
