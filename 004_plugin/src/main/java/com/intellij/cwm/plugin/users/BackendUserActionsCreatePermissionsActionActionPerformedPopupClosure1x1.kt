/*
 * Defines a popup step that lists the PermissionsMode entries and applies the one picked to a
 * client's project session. The chosen mode is converted into a permission model that carries over
 * the current excluded files. That model is handed to the shared permission manager for the
 * session. When no model results, the custom permissions dialog opens instead.
 */
package com.intellij.cwm.plugin.users

import com.intellij.cwm.plugin.permissions.CustomPermissionsDialog
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.cwm.plugin.toolbar.CWMHostPopupHandlerNewUI
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.PopupStep
import com.intellij.openapi.ui.popup.util.BaseListPopupStep
import com.intellij.ui.popup.ClosableByLeftArrow
import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode
import com.jetbrains.rdserver.permissions.PermissionModel
import kotlin.enums.EnumEntries

class BackendUserActionsCreatePermissionsActionActionPerformedPopupClosure1x1(
  private val currentPermissions: PermissionModel,
  private val project: Project,
  private val session: ClientProjectSession,
  private val e: AnActionEvent,
  title: String?,
  values: EnumEntries<PermissionsMode>) : BaseListPopupStep<PermissionsMode>(title, values), ClosableByLeftArrow {
  companion object {
    /** Action invoked after the custom permissions dialog is shown */
    private const val actionId = ""
  }

  override fun onChosen(selectedValue: PermissionsMode?, finalChoice: Boolean): PopupStep<*>? {
    // The custom branch is taken for two cases: a null selection, and a mode that toModel turns
    // into null.
    val impl = selectedValue?.let { CWMHostPopupHandlerNewUI.toModel(it, currentPermissions.excludedFiles) }

    when {
      impl == null -> {
        // The dialog is shown first, and only then does the looked-up action run with the event
        // that opened the popup.
        CustomPermissionsDialog(project, session).show()
        ActionManager.getInstance().getAction(actionId).actionPerformed(e)
      }
      else -> CwmSharedPermissionManager.getInstance(project).applyClientPermissionModel(session, impl)
    }
    // The superclass result is returned after either branch, so closing the popup behaves the same
    // whichever path ran.
    return super.onChosen(selectedValue, finalChoice)
  }
}
