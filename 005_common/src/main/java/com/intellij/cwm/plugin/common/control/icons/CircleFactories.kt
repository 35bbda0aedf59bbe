/*
 * Builds a scaled 16-pixel icon for a user: a disc in the user's marker background colour, with
 * the name's upper-cased first letter centred in white.
 */
package com.intellij.cwm.plugin.common.control.icons

import com.intellij.cwm.plugin.common.control.CodeWithMeColors
import com.intellij.util.ui.JBUI
import com.jetbrains.codeWithMe.model.RdUserModel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.RenderingHints
import javax.swing.Icon

// The user circles: a disc in the user's colour with the first letter of the name.
object CircleFactories {
  fun createUsersTabIcon(user: RdUserModel): Icon = object : Icon {
    private val size = JBUI.scale(16)

    override fun getIconWidth() = size

    override fun getIconHeight() = size

    override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
      // Painting goes to a copy of the Graphics, so the hint and colours set here do not leak to
      // the caller.
      val g2 = g.create() as Graphics2D
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
      g2.color = CodeWithMeColors.getMarkerAttributes(user).backgroundColor
      g2.fillOval(x, y, size, size)
      g2.color = Color.WHITE
      // An empty name gives an empty letter, so only the disc is drawn.
      val letter = user.name.take(1).uppercase()
      val metrics = g2.fontMetrics
      // The letter's width is subtracted to centre it across; (size + ascent - descent) / 2
      // centres it down, e.g. size 16, ascent 12, descent 3 puts the baseline at y + 12.
      g2.drawString(letter, x + (size - metrics.stringWidth(letter)) / 2, y + (size + metrics.ascent - metrics.descent) / 2)
      g2.dispose()
    }
  }
}
