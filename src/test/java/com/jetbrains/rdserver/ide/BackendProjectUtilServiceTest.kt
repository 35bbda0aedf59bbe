/*
 * Checks the project's ProjectUtilService. Called under a guest's ClientId, it fires
 * focusProjectWindow with the given flag on that guest's projectViewModel. A call made without a
 * guest ClientId sends nothing to the guest.
 */
package com.jetbrains.rdserver.ide

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.impl.ProjectUtilService
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rdserver.session.RemoteSessionService
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BackendProjectUtilServiceTest {
  @Test
  fun `focusing the project window for a guest asks the guest's own window to come up`() {
    // The project is built with the project services the plugin descriptor declares, so getService
    // resolves ProjectUtilService from them.
    val project = Project(Path.of("focus"), IdeaPluginDescriptor.load().projectServices)
    val guestId = ClientId("focus-guest")
    val guestEnd = Protocol()
    val service = RemoteSessionService.getInstance()
    service.openProject(service.startAppSession(guestId, guestEnd, isController = false), project)
    val asked = mutableListOf<Boolean>()
    guestEnd.projectViewModel.focusProjectWindow.advise { asked += it }

    val projectUtil = project.getService(ProjectUtilService::class.java)
    ClientId.withClientId(guestId) { projectUtil.focusProjectWindow(true) }
    projectUtil.focusProjectWindow(false)
    // Only true arrives, because the second call is made without the guest's ClientId.
    assertEquals(listOf(true), asked)
  }
}
