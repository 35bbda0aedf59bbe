// Stand-in for BeDSL's BeUtil: only the members this project calls.
package com.jetbrains.rd.ui.bedsl.util

import com.intellij.ui.scale.JBUIScale
import kotlin.math.roundToInt

class BeUtil {
  companion object {
    /** A size in this screen's scaled pixels as unscaled pixels (the front end scales it for its own screen). */
    fun descale(value: Int): Int = (value / JBUIScale.scale(1f)).roundToInt()
  }
}
