/*
 * Checks that two QuicClientStreamTransport instances connect and carry bytes. Each sits on its
 * own TurnDatagramSocketWrapper and is aimed at the other's local address. Bytes go in through the
 * sender's toSendQueue, followed by a true on its wakeupQueue. The payload is expected on the
 * receiver's receivedQueue, and the receiver's connected value should be ConnectedEvent.
 */
package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.jetbrains.rd.platform.codeWithMe.clientstate.ConnectedEvent
import com.jetbrains.rd.platform.codeWithMe.network.turn.TurnDatagramSocketWrapper
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.TimeUnit

class QuicStreamTest {
  private val host = InetAddress.getByName(System.getProperty("test.host", "127.0.0.1"))

  @Test
  fun bytesSentOnOneEndArriveOnTheOther() {
    val lifetime = LifetimeDefinition()
    try {
      val a = TurnDatagramSocketWrapper(lifetime, DatagramSocket(0, host))
      val b = TurnDatagramSocketWrapper(lifetime, DatagramSocket(0, host))
      val timeout = Duration.ofSeconds(10)
      val fromA = QuicClientStreamTransport(lifetime, a, b.getLocalAddress(), "b", timeout)
      val fromB = QuicClientStreamTransport(lifetime, b, a.getLocalAddress(), "a", timeout)
      fromA.toSendQueue.add("over quic".toByteArray())
      fromA.wakeupQueue.add(true)
      // poll gives null after 10 seconds, so a lost datagram fails the comparison instead of
      // hanging the test.
      assertEquals("over quic", fromB.receivedQueue.poll(10, TimeUnit.SECONDS)?.let { String(it) })
      assertEquals(ConnectedEvent, fromB.connected.value)
    }
    finally {
      lifetime.terminate()
    }
  }
}
