package com.jetbrains.rdserver.ui.popup.settings

import java.awt.Color
import javax.swing.JComponent

/** A balloon as the host built it: its content, colours and title. */
class RdBalloonSettings(val content: JComponent, val fillColor: Color, val borderColor: Color, var title: String? = null) {
  fun toBeModel(): BePopupSettings = BePopupSettings.of(fillColor, borderColor)
}
