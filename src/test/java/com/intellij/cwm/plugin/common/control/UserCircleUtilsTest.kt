/*
 * Tests which users the circle panel shows and how toggling follow on a circle changes the lead.
 * The project serves only the test's ThinClientUserManager and fails for any other service. The
 * manager is created inside the test, after the model is filled, and disposed in finally along
 * with clearing the client id.
 */
package com.intellij.cwm.plugin.common.control

import com.intellij.cwm.frontend.users.ThinClientUserManager
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.UserModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class UserCircleUtilsTest {
  private lateinit var manager: ThinClientUserManager
  private val project = object : Project("circles") {
    @Suppress("UNCHECKED_CAST")
    override fun <T> getService(serviceClass: Class<T>): T = if (serviceClass == UserManager::class.java) manager as T else error("no service $serviceClass")
  }

  @Test
  fun circlesShowMeTheHostAndTheLeadBeforeOtherGuests() {
    System.setProperty("cwm.client.id", "guest-1")
    val model = UserModel()
    // Five users in total, of which the panel lists three.
    for ((id, name) in listOf("host" to "Host", "guest-1" to "Me", "guest-2" to "Ann", "guest-3" to "Bob", "guest-4" to "Cy")) {
      model.users.put(RdUserId(id), RdUserModel(RdUserId(id), name, 0))
    }
    manager = ThinClientUserManager(project)
    try {
      manager.bindWithModel(model)
      // With no extra users passed in, the panel shows the local user, then the host, then the
      // first other guest; Bob and Cy are left out.
      assertEquals(listOf("Me", "Host", "Ann"), getUsersForCirclePanel(emptyList(), manager).map { it.name })

      val cy = model.users[RdUserId("guest-4")]!!
      toggleCircleFollowState(project, cy)
      // Once Cy is followed, Cy takes the third place instead of Ann.
      assertEquals(listOf("Me", "Host", "Cy"), getUsersForCirclePanel(emptyList(), manager).map { it.name })

      // A second toggle on the same user stops following and leaves no lead.
      toggleCircleFollowState(project, cy)
      assertNull(manager.lead.value)
    }
    finally {
      manager.dispose()
      System.clearProperty("cwm.client.id")
    }
  }
}
