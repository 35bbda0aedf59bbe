package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.ViewableList
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import javax.swing.JComponent

/** Draws the frames (images) the host renders for a Lux panel. */
class LuxRenderer(lifetime: Lifetime, private val panel: JComponent, private val graphics: OptProperty<ByteArray>) {
  val listeners = ViewableList<LuxRendererListener>()

  @Volatile
  private var frame: BufferedImage? = null

  init {
    graphics.advise(lifetime) { takeFrame(it) }
  }

  private fun takeFrame(bytes: ByteArray) {
    val image = ImageIO.read(ByteArrayInputStream(bytes)) ?: return
    frame = image
    listeners.forEach { it.frameReceived(image.width, image.height) }
    panel.repaint()
  }

  /** Takes the host's last frame again (after the panel was shown or moved to another screen). */
  fun updateRenderer() {
    graphics.valueOrNull?.let { takeFrame(it) }
  }

  fun draw(g: Graphics2D) {
    frame?.let { g.drawImage(it, 0, 0, null) }
  }

  val bitmapSizeInBytes: Long get() = frame?.let { it.width.toLong() * it.height * 4 } ?: 0
}
