/*
 * Exposes an action toolbar's component as an ActiveComponent that draws no background and no
 * border of its own.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.ui.ActiveComponent
import com.intellij.util.ui.JBUI

import javax.swing.JComponent

internal class ActionPerformedToolbarComponent(
    private val rightActionToolbar: ActionToolbar
) : ActiveComponent.Adapter() {

    override fun getComponent(): JComponent {
        // apply changes the toolbar's own component in place on each call and returns that same
        // instance.
        val result = rightActionToolbar.component.apply {
            isOpaque = false
            border = JBUI.Borders.empty()
        }

        return result
    }
}
