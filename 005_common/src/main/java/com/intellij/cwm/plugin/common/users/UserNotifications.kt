/*
 * Shows Code With Me balloons: a request to follow another user, which offers a Follow button
 * unless the request is forced, and a notice when following moves from one user to another.
 */
package com.intellij.cwm.plugin.common.users

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserModel

object UserNotifications {
  /**
   * Both notifications share this group id.
   */
  private const val GROUP = "Code With Me"

  // A forced request is followed at once; otherwise the user is asked.
  fun askForFollowOtherUser(project: Project, user: RdUserModel, force: Boolean, follow: () -> Unit) {
    if (force) {
      follow()
      return
    }
    val notification = Notification(GROUP, "${user.name} asks you to follow them", NotificationType.INFORMATION)
    notification.addAction(object : AnAction("Follow") {
      override fun actionPerformed(e: AnActionEvent) {
        // Expire first, so the balloon is dismissed as soon as it is answered.
        notification.expire()
        follow()
      }
    }).notify(project)
  }

  fun showFollowingRetargetNotification(project: Project, fromUser: RdUserModel, toUser: RdUserModel) {
    // Informational only; it offers no actions.
    Notification(GROUP, "Following moved from ${fromUser.name} to ${toUser.name}", NotificationType.INFORMATION).notify(project)
  }
}
