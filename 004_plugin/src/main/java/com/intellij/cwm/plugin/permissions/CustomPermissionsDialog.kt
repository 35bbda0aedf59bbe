/*
 * Shows two combo boxes, for the guest's terminal and run access, preset from the guest's current
 * permission model. On OK that model is copied with the two chosen levels, and the copy is applied
 * through CwmSharedPermissionManager before the dialog closes.
 */
package com.intellij.cwm.plugin.permissions

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import java.awt.GridLayout
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

// Lets the host set one guest's permissions one by one; OK applies them.
class CustomPermissionsDialog(private val project: Project, private val session: ClientProjectSession) : DialogWrapper(project, true) {
  /**
   * The model is read once, when the dialog is built, and OK copies from this snapshot, so changes
   * made elsewhere while the dialog is open are not picked up.
   */
  private val current = CwmSharedPermissionManager.getInstance(project).getClientPermissionModel(session)
  private val terminal = JComboBox(TerminalAccessLevel.values()).apply { selectedItem = current.terminalAccess }
  private val run = JComboBox(RunAccessLevel.values()).apply { selectedItem = current.runAccess }

  init {
    // DialogWrapper's init() builds the content through createCenterPanel, so the combo boxes
    // above must exist first; property initializers run before this block in declaration order.
    init()
  }

  override fun createCenterPanel(): JComponent = JPanel(GridLayout(2, 2)).apply {
    add(JLabel("Terminal"))
    add(terminal)
    add(JLabel("Run"))
    add(run)
  }

  override fun doOKAction() {
    // copy keeps every other field of the snapshot, such as the excluded files, and replaces only
    // the two access levels.
    val model = current.copy(terminalAccess = terminal.selectedItem as TerminalAccessLevel, runAccess = run.selectedItem as RunAccessLevel)
    CwmSharedPermissionManager.getInstance(project).applyClientPermissionModel(session, model)
    super.doOKAction()
  }
}
