/*
 * Checks how client connection states set on a ValueProperty reach a ConnectionStateTracker, and
 * which transitions ValueProperty allows. Two coroutines on Dispatchers.Default, collectState and
 * ConnectionStateObserver, link the property to the tracker. The test waits on the tracker's
 * stateFlow for each expected kind instead of sleeping.
 */
package com.jetbrains.rd.platform.codeWithMe.connection

import com.jetbrains.rd.platform.codeWithMe.clientstate.ConnectedEvent
import com.jetbrains.rd.platform.codeWithMe.clientstate.ConnectingState
import com.jetbrains.rd.platform.codeWithMe.clientstate.Disconnected
import com.jetbrains.rd.platform.codeWithMe.clientstate.ErrorState
import com.jetbrains.rd.platform.codeWithMe.clientstate.ValueProperty
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.IOException

class ConnectionStateTest {
  @Test
  fun clientStatesReachTheTrackerAndAFailedConnectionCannotRestart() = runBlocking {
    val status = ValueProperty()
    val tracker = ConnectionStateTracker()
    val jobs = listOf(launch(Dispatchers.Default) { status.collectState(tracker) },
                      launch(Dispatchers.Default) { ConnectionStateObserver(tracker).invoke(this) })
    withTimeout(10_000) {
      status.set(ConnectedEvent)
      tracker.stateFlow.first { it == ConnectionStateKind.Connected }
      status.set(ErrorState(IOException("reset")))
      // An ErrorState becomes Faulted, carrying the exception's message.
      tracker.stateFlow.first { it == ConnectionStateKind.Faulted("reset") }
    }
    // Once the connection has failed, setting ConnectingState is refused with
    // IllegalStateException.
    assertThrows(IllegalStateException::class.java) { status.set(ConnectingState) }
    // The collector coroutines are cancelled so that runBlocking can finish.
    jobs.forEach { it.cancel() }
  }

  @Test
  fun trySetEndsAConnectedStateButDoesNotReopenADisconnectedOne() {
    val status = ValueProperty()
    status.set(ConnectedEvent)
    assertTrue(status.trySet(Disconnected))
    // When trySet refuses the move from Disconnected back to ConnectedEvent, it returns false and
    // leaves the value as it was.
    assertFalse(status.trySet(ConnectedEvent))
    assertEquals(Disconnected, status.value)
  }
}
