package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.intention.IntentionAction

/** The mark of the UI an intention brings up when a client runs it. */
data class IntentionActionFeelLuckyUiMarker(val actionText: String) {
  companion object {
    fun createToken(action: IntentionAction): IntentionActionFeelLuckyUiMarker = IntentionActionFeelLuckyUiMarker(action.text)
  }
}
