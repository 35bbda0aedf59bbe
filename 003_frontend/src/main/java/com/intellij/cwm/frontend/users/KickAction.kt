/*
 * Builds an action naming the given user that, when performed, fires the host session's kick
 * signal with that user's id.
 */
package com.intellij.cwm.frontend.users

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost

// Removes the user from the unattended host's session.
fun createKickAction(session: ThinClientUnattendedHostControlHost.HostSession, user: RdUserModel): AnAction =
  object : AnAction("Remove ${user.name} from the session") {
    // Only the user id goes to the host.
    override fun actionPerformed(e: AnActionEvent) = session.kick.fire(user.userId)
  }
