/*
 * Converts AWT balloon border and fill colors into model colors, sending a theme color ID when the
 * value equals a known theme color and the literal color otherwise.
 */
package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.ui.MessageType
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.ide.model.AbstractColor
import com.jetbrains.rd.ide.model.ColorId
import com.jetbrains.rd.ide.model.ThemeColorId
import com.jetbrains.rd.platform.colors.toModel

import java.awt.Color

internal fun encodeBorderColor(borderColor: Color): AbstractColor {
    // Only an exact match with the current tooltip border becomes a theme reference.
    return if (borderColor == JBUI.CurrentTheme.Tooltip.borderColor()) ThemeColorId(ColorId.BalloonBorder) else borderColor.toModel()
}

internal fun encodeFillColor(fillColor: Color): AbstractColor {
    // Branches are tried in order, and unmatched fills are sent as literal colors.
    return when (fillColor) {
        MessageType.INFO.popupBackground -> ThemeColorId(ColorId.PopupInformationBg)
        MessageType.WARNING.popupBackground -> ThemeColorId(ColorId.PopupWarningBg)
        MessageType.ERROR.popupBackground -> ThemeColorId(ColorId.PopupErrorBg)
        else -> fillColor.toModel()
    }
}
