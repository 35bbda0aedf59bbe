/*
 * Tests the thin client's UserManager bound to a UserModel: which user is the local one, which
 * others are listed, and how following requests and the follow action change model.follow and
 * lead. The client id system property selects the local user, so it is set first and cleared in
 * finally, alongside disposing the manager. A following request shows a notification whose single
 * action starts following, and a stop request naming the local user clears the follow.
 */
package com.intellij.cwm.frontend.users

import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.notification.Notification
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserFollowingRequest
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.UserModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.nio.file.Path

class ThinClientUserManagerTest {
  // The guest's project, with the project services plugin.xml registers: its UserManager is the thin client's.
  private val project = Project(Path.of("guest"), IdeaPluginDescriptor.load().projectServices)

  @Test
  fun aGuestSeesTheSessionsUsersAndFollowsOnRequest() {
    // Set before binding, because the local user is the model entry whose id matches this value,
    // as the check on me shows.
    System.setProperty("cwm.client.id", "guest-1")
    val model = UserModel()
    val host = RdUserModel(RdUserId("host"), "Host", 0)
    model.users.put(host.userId, host)
    model.users.put(RdUserId("guest-1"), RdUserModel(RdUserId("guest-1"), "Me", 1))
    // The control character in this name is dropped from the listed name, which is plain Ann.
    model.users.put(RdUserId("guest-2"), RdUserModel(RdUserId("guest-2"), "Ann\u0007", 2))
    val manager = UserManager.getInstance(project) as ThinClientUserManager
    try {
      manager.bindWithModel(model)
      assertEquals("Me", manager.me.value?.name)
      // The local user is left out of users, and the host is listed ahead of Ann.
      assertEquals(listOf("Host", "Ann"), manager.users.map { it.name })
      assertTrue(manager.hasGuests.value)

      model.followingRequest.fire(RdUserFollowingRequest(host.userId, false))
      // The request alone leaves the lead unset; only the notification's action starts following.
      assertNull(manager.lead.value)
      Notification.SHOWN.single().actions.single().actionPerformed(AnActionEvent(project))
      assertEquals(host.userId, model.follow.value)
      assertEquals(host, manager.lead.value)

      // The stop request carries the local user's id, and the follow target is cleared.
      model.stopFollowingRequest.fire(RdUserId("guest-1"))
      assertNull(model.follow.value)

      // without a licence the toolbar's follow button stays off; below that check it follows the user followed last
      val follow = ActionManager.getInstance().getAction("SingleUserFollowAction")!!
      val event = AnActionEvent(project)
      follow.update(event)
      // update hides and disables the action, yet actionPerformed still follows the last followed
      // user, the host.
      assertFalse(event.presentation.isEnabledAndVisible)
      follow.actionPerformed(event)
      assertEquals(host.userId, model.follow.value)
    }
    finally {
      manager.dispose()
      System.clearProperty("cwm.client.id")
    }
  }
}
