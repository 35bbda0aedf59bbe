/*
 * Base for square icons that paint a coloured outline, with the subclass's getStroke supplying the
 * line style. The outline is an ellipse drawn on a copy of the Graphics, so the caller's hints and
 * stroke stay unchanged, and it extends padding pixels beyond the icon on every side. A class-wide
 * tracked flag, set to true when the companion loads, decides after each paint whether
 * UserManager's clear state is toggled.
 */
package com.intellij.cwm.plugin.common.control.icons.newUi

import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.ui.scale.JBUIScale
import com.intellij.util.ui.JBUI

import java.awt.BasicStroke
import java.awt.Color
import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.geom.RoundRectangle2D

abstract class AbstractLineIcon protected constructor(override var color: Color?, private val unscaledWidth: Int) : ColoredIcon {
    private val padding = JBUIScale.scale(4f)

    abstract fun getStroke(): BasicStroke

    override fun getIconWidth() = JBUI.scale(unscaledWidth)
    override fun getIconHeight() = JBUI.scale(unscaledWidth)

    override fun paintIcon(c: Component, g: Graphics, x: Int, y: Int) {
        // This is read before getStroke runs, so a subclass that changes the flag there does not
        // affect this paint.
        val untracked = AbstractLineIcon.isUntracked()
        val g2 = g.create() as Graphics2D
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        val xf = x - padding
        val yf = y - padding
        // With width 16 and padding 4 at scale 1, the outline covers 24 by 24, starting 4 pixels
        // left of and above x, y.
        val wf = iconWidth + 2 * padding
        val hf = iconHeight + 2 * padding
        g2.stroke = getStroke()
        g2.color = color

        g2.draw(RoundRectangle2D.Float(xf, yf, wf, hf, wf, hf))
        g2.dispose()
        if (!untracked) return
        UserManager.setStateClear(!UserManager.isStateClear())
    }
    companion object {
        private var tracked = false

        init {
            if (isUntracked()) {
                setTracked(true)
            }
        }

        @JvmStatic
        fun isTracked(): Boolean {
            return tracked
        }

        @JvmStatic
        fun setTracked(tracked: Boolean) {
            AbstractLineIcon.tracked = tracked
        }
        @JvmStatic
        fun isUntracked(): Boolean {
            return !isTracked()
        }
    }
}
