package com.intellij.cwm.plugin.license

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.join.session.SessionJoiner
import com.jetbrains.rd.platform.codeWithMe.session.client.errors.TransportCreationException
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class CwmSessionServiceTest {
  // Below the licence gate: RdServerOnProjectOpen calls listen only when Code With Me is available.
  @Test
  fun `a guest presenting the join link's token reaches a session with the project open, another is turned away`() {
    val project = Project("shared")
    val service = CwmSessionService(project)
    service.listen(System.getProperty("test.host", "127.0.0.1"), 0)
    val link = service.joinLink!!
    val lifetime = LifetimeDefinition()
    try {
      assertThrows(TransportCreationException::class.java) {
        runBlocking { SessionJoiner(lifetime).join(link.substringBefore('#') + "#guess") }
      }
      runBlocking { SessionJoiner(lifetime).join(link) }

      var sessions = ClientSessionsManager.getProjectSessions(project, ClientKind.REMOTE)
      val deadline = System.currentTimeMillis() + 10_000
      while (sessions.isEmpty() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        sessions = ClientSessionsManager.getProjectSessions(project, ClientKind.REMOTE)
      }
      assertEquals(1, sessions.size)
      assertFalse(sessions.single().appSession.isController)
    }
    finally {
      lifetime.terminate()
    }
  }
}
