/*
 * Checks how ClientConnector and SessionCoordinator admit guests. A guest whose confirmation the
 * user declines gets USER_DECLINED, and guests beyond guestLimit get GUEST_LIMIT_REACHED. A place
 * is freed when an admitted guest's wire reports a disconnect. Two guests confirmed at the same
 * time for the last place yield one ACCEPTED and one GUEST_LIMIT_REACHED.
 */
package com.jetbrains.rdserver.guest

import com.jetbrains.rd.platform.codeWithMe.connection.ConnectionResult
import com.jetbrains.rd.platform.codeWithMe.connection.ConnectionWire
import com.jetbrains.rd.platform.codeWithMe.connection.WireSignal
import com.jetbrains.rdserver.session.ClientInfo
import com.jetbrains.rdserver.session.SessionCoordinator
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.swing.SwingUtilities

class ClientConnectorTest {
  /**
   * Set as a wire's status to signal that the connection dropped.
   */
  private object Disconnected : WireSignal

  private fun wire(id: String) = ConnectionWire(id, ConnectionWire.Info(ConnectionWire.Options(isEnabled = true)))

  @Test
  fun `the host lets in the guests its user accepts, up to its limit, and frees the place of one whose wire drops`() {
    // The confirmation lambda returns an already completed future that declines exactly one client
    // id and accepts all others.
    val coordinator = SessionCoordinator(guestLimit = 1) { CompletableFuture.completedFuture(it.clientId != "mallory") }
    fun connect(name: String, wire: ConnectionWire = wire("$name-wire")): ConnectionResult {
      val info = ClientInfo(name, "invite-token")
      return ClientConnector(coordinator, info, isHost = false).connect(wire, info).get(5, TimeUnit.SECONDS)
    }

    // The declined guest takes no place, so the next guest is still accepted under limit 1.
    assertEquals(ConnectionResult.USER_DECLINED, connect("mallory"))
    val aliceWire = wire("alice-wire")
    assertEquals(ConnectionResult.ACCEPTED, connect("alice", aliceWire))
    assertEquals(ConnectionResult.GUEST_LIMIT_REACHED, connect("bob"))

    aliceWire.status.value = Disconnected
    // The place is freed on the Swing event thread, so the test waits for that pass before
    // connecting again.
    SwingUtilities.invokeAndWait {}
    assertEquals(ConnectionResult.ACCEPTED, connect("bob"))
  }

  @Test
  fun `two guests asking for the last place, both confirmed by the user, let in only one`() {
    val answers = mutableListOf<CompletableFuture<Boolean>>()
    // Confirmations stay pending until the test completes them, so both requests are in flight
    // before either one is decided.
    val coordinator = SessionCoordinator(guestLimit = 1) { CompletableFuture<Boolean>().also { answers += it } }
    val results = listOf("alice", "bob").map { name ->
      val info = ClientInfo(name, "invite-token")
      ClientConnector(coordinator, info, isHost = false).connect(wire("$name-wire"), info)
    }

    answers.forEach { it.complete(true) }
    // The test expects the guest that asked first to take the single place and the second to be
    // refused.
    assertEquals(listOf(ConnectionResult.ACCEPTED, ConnectionResult.GUEST_LIMIT_REACHED), results.map { it.get(5, TimeUnit.SECONDS) })
  }
}
