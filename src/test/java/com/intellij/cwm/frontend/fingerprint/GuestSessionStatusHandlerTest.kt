/*
 * Tests how the guest's SessionTerminationHandler turns a connection state into a user message and
 * an exit code. Each case builds a fresh application from the plugin descriptor's application
 * services, takes the handler from it, feeds it one state and waits up to ten seconds for the exit
 * code. Shown messages collect in Messages.SHOWN, which is cleared first so the counts below cover
 * this run alone. The last case sends a host-side termination reason through TerminationFlow
 * before handing ConnectionStateUpdater's resulting state to a handler.
 */
package com.intellij.cwm.frontend.fingerprint

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.components.service
import com.intellij.openapi.ui.Messages
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.thinclient.termination.state.ConnectionStateUpdater
import kotlinx.coroutines.flow.flowOf
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.connection.CwmConnectionDeclinedReason
import com.jetbrains.thinclient.session.GuestExitCode
import com.jetbrains.thinclient.session.termination.SessionTerminationHandler
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GuestSessionStatusHandlerTest {
  // The guest's handler of a session's end, as plugin.xml registers it (a fresh application for each session here).
  private fun handler(): SessionTerminationHandler =
    ApplicationImpl(IdeaPluginDescriptor.load().applicationServices).also(ApplicationManager::setApplication).service()

  @Test
  fun aDeclinedGuestIsToldWhyAndTheClientExitsWithItsCode() = runBlocking {
    // Set before the first application is built, so nothing here needs a display.
    System.setProperty("java.awt.headless", "true")
    Messages.SHOWN.clear()
    val full = handler()
    // A connection declined for the guest limit maps to GUEST_LIMIT_REACHED and shows exactly one
    // message about the lack of room.
    full.onConnectionState(ConnectionStateKind.Declined(CwmConnectionDeclinedReason.GuestLimitReached))
    assertEquals(GuestExitCode.GUEST_LIMIT_REACHED.code, withTimeout(10_000) { full.exitCode.await() })
    assertTrue(Messages.SHOWN.single().contains("no room for more guests"))

    val normal = handler()
    normal.onConnectionState(ConnectionStateKind.Terminated(GuestExitCode.NORMAL_EXIT.code))
    assertEquals(GuestExitCode.NORMAL_EXIT.code, withTimeout(10_000) { normal.exitCode.await() })
    // A normal exit shows nothing: SHOWN still holds only the message from the declined guest.
    assertEquals(1, Messages.SHOWN.size)

    val replaced = handler()
    // Being displaced by another controller yields its own exit code; whether a message appears is
    // not checked.
    replaced.onConnectionState(ConnectionStateKind.Declined(CwmConnectionDeclinedReason.OtherControllerLaunched))
    assertEquals(GuestExitCode.OTHER_CONTROLLER_LAUNCHED.code, withTimeout(10_000) { replaced.exitCode.await() })

    // the host's IDE closes: the reason it reports becomes the guest's state, then its dialog and exit code
    TerminationFlow(flowOf(GuestTerminationReasonsData(GuestTerminationReason.REMOTE_EXIT, "Host IDE closed")))
      .collect { it.runAfterTermination() }
    val exited = handler()
    // The handler gets whatever state ConnectionStateUpdater holds after the flow ran, so the
    // REMOTE_EXIT reason has to be collected first.
    exited.onConnectionState(ConnectionStateUpdater.instance.state.value)
    assertEquals(GuestExitCode.HOST_EXIT.code, withTimeout(10_000) { exited.exitCode.await() })
    // REMOTE_EXIT maps to HOST_EXIT, and the dialog text ends with the reason text the host sent.
    assertTrue(Messages.SHOWN.last().endsWith("Host IDE closed"))
  }
}
