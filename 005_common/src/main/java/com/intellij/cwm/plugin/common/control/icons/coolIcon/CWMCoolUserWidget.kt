package com.intellij.cwm.plugin.common.control.icons.coolIcon

import com.intellij.util.ui.JBUI
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.util.concurrent.atomic.AtomicInteger
import javax.swing.JComponent

// A user's badge: the user's letters on a round tile in the user's colour.
class CWMCoolUserWidget(private val text: String) : JComponent() {
  init {
    created.incrementAndGet()
    isOpaque = false
    preferredSize = Dimension(JBUI.scale(24), JBUI.scale(24))
  }

  override fun paintComponent(g: Graphics) {
    val g2 = g.create() as Graphics2D
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
    g2.color = background
    g2.fillOval(0, 0, width, height)
    g2.color = foreground
    val metrics = g2.fontMetrics
    g2.drawString(text, (width - metrics.stringWidth(text)) / 2, (height + metrics.ascent - metrics.descent) / 2)
    g2.dispose()
  }

  companion object {
    private val created = AtomicInteger()

    // How many badges have been made so far.
    @JvmStatic
    fun countWidgets(): Int = created.get()
  }
}
