/*
 * Starts the unattended host through the regular entry point and captures standard output to find
 * the printed join link. A thin client then connects with that link, and the test waits for the
 * Connected state and for the client's remote project session on the host. Finally it disposes the
 * host manager and waits for the client's connection to reach a Terminated state.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.idea.Main
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.ThinClientId
import com.jetbrains.thinclient.connection.ConnectionFlow
import com.jetbrains.thinclient.connection.state.ConnectionServices
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.URI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UnattendedHostTest {
  // The unattended host has no licence check of its own; Code With Me's stays RdServerOnProjectOpen's (MainTest).
  @Test
  fun `the unattended host started through the host example prints a join link that a thin client joins, with the project open`() {
    // Sets a 100 ms retry delay so any retries the client makes end well inside the timeouts
    // below.
    System.setProperty("thinClient.retryDelayMs", "100")
    val stdout = System.out
    val printed = ByteArrayOutputStream()
    // Standard output is swapped for an autoflushing buffer and restored in finally even if start
    // throws, so the link can be parsed from what was printed.
    System.setOut(PrintStream(printed, true))
    val report = try { runBlocking { Main.start(listOf("remoteDevHost", "-p", "0")) } } finally { System.setOut(stdout) }
    // The report must record that the universal starter's start returned for these exact
    // arguments, and the whole report is the failure message.
    assertTrue(report.contains("${UnattendedHostUniversalStarter::class.java.name}.start([remoteDevHost, -p, 0]): returned"), report.toString())
    // Takes the first tcp link with a fragment after the Join link label; checkNotNull fails with
    // the whole captured output when none was printed.
    val link = checkNotNull(Regex("Join link: (tcp://\\S+#\\S+)").find(printed.toString())) { printed.toString() }.groupValues[1]
    val project = ProjectManager.getInstance().openProjects.first()

    // One state flow serves both the wait for Connected and, later, the wait for Terminated.
    val states = ConnectionServices.connectionHandler.getState().asFlow()
    runBlocking {
      ConnectionFlow.connect(ConnectionFlowArguments("alice", URI(link))).handle()
      withTimeout(20_000) { states.first { it == ConnectionStateKind.Connected } }
      val deadline = System.currentTimeMillis() + 20_000
      // The host's session may appear later than the client's Connected state, so this polls every
      // 20 ms for up to 20 seconds instead of checking once.
      while (ClientSessionsManager.getProjectSessions(project, ClientKind.REMOTE).none { it.appSession.clientId == ThinClientId.instance } &&
             System.currentTimeMillis() < deadline) Thread.sleep(20)
      assertTrue(ClientSessionsManager.getProjectSessions(project, ClientKind.REMOTE).any { it.appSession.clientId == ThinClientId.instance })

      // Disposing the manager stops the host, after which the client's states must reach
      // Terminated within 30 seconds.
      UnattendedHostManager.getInstance().dispose()
      withTimeout(30_000) { states.first { it is ConnectionStateKind.Terminated } }
    }
  }
}
