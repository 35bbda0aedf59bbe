/*
 * Shows the guest's session messages: a following-stopped notification for a project, and error
 * dialogs for each way a session can be refused or ended, all titled alike and each followed by an
 * optional callback.
 */
package com.intellij.cwm.frontend.notifications

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages

object GuestNotifications {
  private const val TITLE = "Code With Me"

  fun showFollowingStoppedNotification(project: Project) {
    Notification(TITLE, "You stopped following", NotificationType.INFORMATION).notify(project)
  }

  /**
   * onClose runs once the error dialog returns; a null onClose means nothing follows it.
   */
  private fun dialog(text: String, onClose: (() -> Unit)?) {
    Messages.showErrorDialog(text, TITLE)
    onClose?.invoke()
  }

  fun showGuestLimitReachedDialog(onClose: (() -> Unit)?) = dialog("The session has no room for more guests", onClose)

  fun showNoRetriesLeftDialog(onClose: (() -> Unit)?) = dialog("The connection to the host was lost and could not be restored", onClose)

  /**
   * The host's message is shown as given, with no fallback text.
   */
  fun showSessionNotFoundDialog(message: String, onClose: (() -> Unit)?) = dialog(message, onClose)

  /**
   * A null message falls back to a fixed text, as in the other nullable-message dialogs below.
   */
  fun showCwmConnectionDeclinedDialog(message: String?, onClose: (() -> Unit)?) = dialog(message ?: "The host declined your request to join", onClose)

  fun showFreeSessionEndedDialog(onClose: (() -> Unit)?) = dialog("The free session has ended", onClose)

  fun showKickedByHostDialog(onClose: (() -> Unit)?) = dialog("The host removed you from the session", onClose)

  fun showSessionEndedByHostDialog(message: String?, onClose: (() -> Unit)?) = dialog(message ?: "The host ended the session", onClose)

  fun showCwmHostExitingDialog(message: String?, onClose: (() -> Unit)?) = dialog(message ?: "The host's IDE is closing", onClose)

  fun showCwmErrorDialog(message: String, onClose: (() -> Unit)?) = dialog(message, onClose)
}
