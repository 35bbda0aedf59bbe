/*
 * Renders a remote caret's user name as a Swing label colored by that user's marker attributes.
 * The constructor always sets the background and, unless styling is suppressed, the foreground and
 * font; painting fills that background before normal label drawing.
 */
package com.intellij.cwm.plugin.common.carets

import com.intellij.cwm.plugin.common.control.CodeWithMeColors
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.util.ui.StartupUiUtil
import java.awt.Graphics
import javax.swing.JLabel

@Suppress("UseJBColor")
internal class UsernameComponent(caret: RemoteCaret) : JLabel(caret.userName, CENTER) {
  init {
    // When set, only the background is applied; foreground and font are left untouched
    val skipStyling = RemoteCaret.isStylingSuppressed()
    // The surrounding spaces widen the filled background past the text edges.
    text = " ${caret.userName} "
    val textAttributes = CodeWithMeColors.getMarkerAttributes(caret.data.user)
    background = textAttributes.backgroundColor
    if (!skipStyling) {
      val textAttributesForeground = textAttributes.foregroundColor
      if (textAttributesForeground != null) {
        foreground = textAttributesForeground
      }
      val labelFont = StartupUiUtil.getLabelFont()
      font = labelFont.deriveFont(textAttributes.fontType)
    }
  }

  override fun paintComponent(g: Graphics) {
    // A JLabel is not opaque by default, so the background is filled here.
    g.color = background
    g.fillRect(0, 0, width, height)

    super.paintComponent(g)
  }
}
