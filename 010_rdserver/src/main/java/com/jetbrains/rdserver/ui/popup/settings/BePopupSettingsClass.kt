package com.jetbrains.rdserver.ui.popup.settings

import com.jetbrains.rd.ide.model.AbstractColor
import java.awt.Color

/** The colours of a popup as a client paints it: theme colours where the host used its theme's, else the host's own. */
class BePopupSettings(val fillColor: AbstractColor, val borderColor: AbstractColor) {
  companion object {
    fun of(fillColor: Color, borderColor: Color): BePopupSettings = BePopupSettings(encodeFillColor(fillColor), encodeBorderColor(borderColor))
  }
}
