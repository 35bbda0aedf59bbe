package com.intellij.cwm.plugin.license

import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.join.session.SessionJoiner
import com.jetbrains.rd.platform.codeWithMe.session.client.errors.TransportCreationException
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class CwmSessionServiceTest {
  // Below the licence gate: RdServerOnProjectOpen calls listen only when Code With Me is available.
  // A guest that joins with the token reaches a session: ThinClientConnectionTest.
  @Test
  fun `a guest presenting another token than the join link's is turned away`() {
    val service = CwmSessionService(Project("shared"))
    service.listen(System.getProperty("test.host", "127.0.0.1"), 0)
    val lifetime = LifetimeDefinition()
    try {
      assertThrows(TransportCreationException::class.java) {
        runBlocking { SessionJoiner(lifetime).join(service.joinLink!!.substringBefore('#') + "#guess") }
      }
    }
    finally {
      lifetime.terminate()
      service.stop()
    }
  }
}
