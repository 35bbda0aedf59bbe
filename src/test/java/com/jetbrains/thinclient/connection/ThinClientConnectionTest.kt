/*
 * Runs a thin client against a host session service through a full cycle. The client joins with
 * the service's link, and the test checks its app session and recovering strategy. Dropping the
 * wire must bring a new host-side session and a fresh Connected state. Stopping the host must then
 * end the client with the disconnected exit code, remove its remote app session and report a
 * normal exit through SessionTerminationHandler.
 */
package com.jetbrains.thinclient.connection

import com.intellij.cwm.plugin.license.CwmSessionService
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rdclient.client.FrontendAppSession
import com.jetbrains.thinclient.ThinClientId
import com.jetbrains.thinclient.actions.connection.GuestDropConnectionInternalAction
import com.jetbrains.thinclient.connection.state.ConnectionServices
import com.jetbrains.thinclient.frontendAppSessionOrNull
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.requests.TrustBackendRecoveringStrategy
import com.jetbrains.thinclient.session.GuestExitCode
import com.jetbrains.thinclient.session.termination.SessionTerminationHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.URI

class ThinClientConnectionTest {
  /**
   * One project serves both the host service and the session lookups.
   */
  private val project = Project("shared")

  /**
   * The host's remote project sessions of this project whose app session belongs to the thin
   * client.
   */
  private fun guestSessions() =
    ClientSessionsManager.getProjectSessions(project, ClientKind.REMOTE).filter { it.appSession.clientId == ThinClientId.instance }

  // Waits for the guest's one session on the host, other than [previous].
  private fun awaitGuestSession(previous: Any? = null): Any {
    val deadline = System.currentTimeMillis() + 20_000
    // Polls every 20 ms for up to 20 seconds until exactly one such session exists and it is not
    // previous; with previous null, any single session ends the wait.
    while (guestSessions().singleOrNull().let { it == null || it === previous } && System.currentTimeMillis() < deadline) Thread.sleep(20)
    // After the wait, this throws IllegalStateException if there is no session, more than one, or
    // only the old one.
    return checkNotNull(guestSessions().singleOrNull()?.takeIf { it !== previous })
  }

  // The host's side is 004's CwmSessionService, below the licence gate (RdServerOnProjectOpen listens only when licensed).
  @Test
  fun `the thin client joins the host's session, reconnects when its wire is dropped (the host ending the old session), and gives up once the host stops`() {
    // A 100 ms retry delay keeps the reconnect after the dropped wire quick.
    System.setProperty("thinClient.retryDelayMs", "100")
    // Installs an application built from the descriptor's application services, so service lookups
    // below resolve against them.
    ApplicationManager.setApplication(ApplicationImpl(IdeaPluginDescriptor.load().applicationServices))
    val service = CwmSessionService(project)
    // The host address comes from the test.host system property, with loopback as the default.
    service.listen(System.getProperty("test.host", "127.0.0.1"), 0)
    try {
      // Each wait below takes the first matching state from this flow within its own timeout.
      val states = ConnectionServices.connectionHandler.getState().asFlow()
      runBlocking {
        // The !! throws if listen left no join link.
        ConnectionFlow.connect(ConnectionFlowArguments("alice", URI(service.joinLink!!))).handle()
        withTimeout(20_000) { states.first { it == ConnectionStateKind.Connected } }
        // Kept so the wait after the drop can tell the replacement session from this one.
        val first = awaitGuestSession()
        assertNotNull(frontendAppSessionOrNull)
        // the client's one session with the host recovers as plugin.xml's provider says
        val guest = ClientSessionsManager.getAppSessions(ClientKind.REMOTE).single { it.clientId == ThinClientId.fakeProtocolId }
        assertTrue((guest as FrontendAppSession).recoveringStrategy is TrustBackendRecoveringStrategy)

        // Cuts only the transport; the client reconnects by itself, and a new host-side session
        // replaces the old one.
        GuestDropConnectionInternalAction.terminateWireTransport()
        awaitGuestSession(previous = first)
        // The client must be Connected again before the host is stopped.
        withTimeout(20_000) { states.first { it == ConnectionStateKind.Connected } }

        // Stopping the host ends the session for good, so the first Terminated state within 30
        // seconds must carry CLIENT_DISCONNECTED.
        service.stop()
        assertEquals(ConnectionExitCode.CLIENT_DISCONNECTED.code,
                     (withTimeout(30_000) { states.first { it is ConnectionStateKind.Terminated } } as ConnectionStateKind.Terminated).exitCode)
        // Comparing with an empty list shows any leftover session in the failure message.
        assertEquals(emptyList<Any>(), ClientSessionsManager.getAppSessions(ClientKind.REMOTE).filter { it.clientId == ThinClientId.fakeProtocolId })
        // the guest's session handler (plugin.xml's) hears of the end and gives the client its exit code
        assertEquals(GuestExitCode.NORMAL_EXIT.code, withTimeout(10_000) { service<SessionTerminationHandler>().exitCode.await() })
      }
    }
    finally {
      // Runs in finally so the host is stopped even when an assertion or timeout fails first.
      service.stop()
    }
  }
}
