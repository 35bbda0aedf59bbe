/*
 * Checks how BePopupSettings.of maps fill and border colours. Colours taken from the current theme
 * become theme colour ids, which the client resolves in its own theme. Arbitrary colours are sent
 * as literal RGB values.
 */
package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.ui.MessageType
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.ide.model.ColorId
import com.jetbrains.rd.ide.model.RdColor
import com.jetbrains.rd.ide.model.ThemeColorId
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.awt.Color

class BePopupSettingsTest {
  @Test
  fun `a balloon in the theme's colours is painted in the client's theme, one in its own colours keeps them`() {
    val warning = BePopupSettings.of(MessageType.WARNING.popupBackground, JBUI.CurrentTheme.Tooltip.borderColor())
    assertEquals(ThemeColorId(ColorId.PopupWarningBg) to ThemeColorId(ColorId.BalloonBorder), warning.fillColor to warning.borderColor)
    val custom = BePopupSettings.of(Color(0x123456), Color.RED)
    // RdColor carries the packed ARGB from Color.rgb, so the opaque 0x123456 is sent with full
    // alpha.
    assertEquals(RdColor(Color(0x123456).rgb) to RdColor(Color.RED.rgb), custom.fillColor to custom.borderColor)
  }
}
