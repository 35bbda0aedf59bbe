/*
 * Shows a 500 by 500 dialog with no owning project. Its centre panel is a left-aligned, wrapping
 * row of red CWMCoolUserWidget tiles with white text, one tile per character.
 */
package com.intellij.cwm.plugin.common.control.icons.coolIcon

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.util.ui.WrapLayout

import java.awt.Color
import java.awt.FlowLayout

import javax.swing.JComponent
import javax.swing.JPanel

class CWMCoolIconDemoActionActionPerformedDialogClosure internal constructor() :
    DialogWrapper(null as Project?, false) {
    init {
        setSize(500, 500)
        init()
    }


    override fun createCenterPanel(): JComponent {
        val p = JPanel(WrapLayout(FlowLayout.LEFT))
        // The characters run from '0' (code 48) to 'Z' (code 90), which gives 43 tiles. If
        // countWidgets returned 0, the loop stops after the first tile.
        var i = '0'
        val randomIndex = CWMCoolUserWidget.countWidgets()
        while (i < '[') {
            p.add(CWMCoolUserWidget(i.toString()).apply {
                background = Color.RED
                foreground = Color.WHITE
            })
            i++
            if(randomIndex == 0) break
        }
        return p
    }
}
