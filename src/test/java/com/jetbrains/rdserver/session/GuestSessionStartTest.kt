/*
 * Follows a guest's app session from start to end. Opening a project gives a project session whose
 * ClientSessionBase service points back to it. A default project announced on the message bus then
 * joins the guest's project sessions. Once the guest's lifetime is terminated, the project session
 * is disposed and a later default-project announcement adds nothing.
 */
package com.jetbrains.rdserver.session

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.DefaultProjectListener
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GuestSessionStartTest {
  @Test
  fun `a guest's session brings up its own services and takes in the default project once it is created, until the guest leaves`() {
    IdeaPluginDescriptor.load()
    val project = Project("session-services")
    val sessions = RemoteSessionService.getInstance()
    val guestLeaves = LifetimeDefinition()
    val guest = sessions.startAppSession(ClientId("services-guest"), Protocol(), isController = false, guestLeaves)
    val projectSession = sessions.openProject(guest, project)
    // getServiceIfCreated returns null unless the service was already brought up, so this also
    // fails when the session never created it.
    assertSame(projectSession, projectSession.getServiceIfCreated(ClientSessionBase::class.java)?.session)

    val defaultProject = Project("Default")
    val projects = ApplicationManager.getApplication().messageBus.syncPublisher(DefaultProjectListener.TOPIC)
    projects.defaultProjectImplCreated(defaultProject)
    // The opened project comes first and the announced default project is appended after it.
    assertEquals(listOf(project, defaultProject), guest.getProjectSessions().map { it.project })

    guestLeaves.terminate()
    assertTrue(Disposer.isDisposed(projectSession))
    // A second announcement after the guest left must not add a session, so the count stays at the
    // two from before termination.
    projects.defaultProjectImplCreated(Project("Default"))
    assertEquals(2, guest.getProjectSessions().size)
  }
}
