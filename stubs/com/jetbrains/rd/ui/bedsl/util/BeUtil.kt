// Stand-in for BeDSL's BeUtil: only the members this project calls.
package com.jetbrains.rd.ui.bedsl.util

import com.intellij.openapi.ui.popup.Balloon
import com.intellij.ui.scale.JBUIScale
import com.jetbrains.rd.ide.model.BePopupPreferredPosition
import kotlin.math.roundToInt

class BeUtil {
  companion object {
    /** A size in this screen's scaled pixels as unscaled pixels (the front end scales it for its own screen). */
    fun descale(value: Int): Int = (value / JBUIScale.scale(1f)).roundToInt()

    /** The balloon position as the client's popup position; null when none is preferred. */
    fun Balloon.Position?.toBePosition(): BePopupPreferredPosition? = when (this) {
      Balloon.Position.below -> BePopupPreferredPosition.Below
      Balloon.Position.above -> BePopupPreferredPosition.Above
      Balloon.Position.atLeft -> BePopupPreferredPosition.Left
      Balloon.Position.atRight -> BePopupPreferredPosition.Right
      null -> null
    }
  }
}
