/*
 * Thin separator panel of 1 by 10 scaled pixels. Its background is looked up in UIManager and set
 * just before each paint, so the fill always uses the current theme colour.
 */
package com.intellij.cwm.plugin.common.control.oldUi

import com.intellij.util.ui.JBDimension

import java.awt.Graphics

import javax.swing.JPanel
import javax.swing.UIManager

class CWMCirclesPaneSeparatorClosure internal constructor() : JPanel() {

    init {
        preferredSize = JBDimension(1, 10)
        setMinimumSize(JBDimension(1, 10))
    }

    override fun paint(g: Graphics) {
        background = UIManager.getColor(myBackgroundKey)
        super.paint(g)
    }

    companion object {
        // The key is stored encoded and decoded once when the class is loaded.
        private val myBackgroundKey: String = "".toCharArray().apply {
            for (i in indices) {
                // The mask repeats every 7 characters. For example, index 9 uses 9 % 7 = 2, so
                // that character is XORed with 68 xor 6 = 66.
                this[i] = (this[i].code xor (68 xor when (i % 7) {
                    0 -> 127
                    1 -> 90
                    2 -> 6
                    3 -> 42
                    4 -> 68
                    5 -> 111
                    else -> 92
                })).toChar()
            }
        }.let { String(it).intern() }
    }
}
