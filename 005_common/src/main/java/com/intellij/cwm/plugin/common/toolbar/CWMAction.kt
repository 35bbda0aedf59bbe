/*
 * Base for toolbar actions gated per project: update sets visibility from user permission and
 * service availability, then lets subclasses refine enabled actions via doUpdate.
 */
package com.intellij.cwm.plugin.common.toolbar

import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.common.actions.CWMBaseAction
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import java.util.function.Supplier
import javax.swing.Icon

abstract class CWMAction : AnAction, CWMBaseAction {
  constructor(): super()
  constructor(dynamicText: Supplier<String>, icon: Icon?): super(dynamicText, icon)

  public override fun update(e: AnActionEvent) {
    val reason = pendingText
    val project = e.project
    // A non-null pendingText skips the availability check, leaving permission alone to decide; a
    // null project always hides the action.
    val enabled = project != null &&
                  when {
                    reason != null -> UserManager.getInstance(project).cwmActionsAllowed
                    !UserManager.getInstance(project).cwmActionsAllowed -> false
                    else -> CodeWithMeAvailabilityService.isAvailable()
                  }
    e.presentation.setEnabledAndVisible(enabled)
    if (enabled)
      doUpdate(e)
  }

  protected open fun doUpdate(e: AnActionEvent) {}

  companion object {
    /**
     * Shared by every subclass instance; also makes the learn-more action ignore clicks.
     */
    var pendingText: String? = null
  }
}
