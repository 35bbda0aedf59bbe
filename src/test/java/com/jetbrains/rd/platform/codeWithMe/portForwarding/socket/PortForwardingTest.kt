/*
 * Checks port forwarding through RdForwardedPort. ServerSocketWrapper listens on the port's socket
 * address and adds an RdConnection for each accepted client. SocketWrapperForPort dials the
 * destination port for each connection in the port's list and closes that socket when the
 * connection is removed. The tests cover an echo round trip, reassigning a busy listen address,
 * cleanup of per-connection threads and closing the destination socket.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding.socket

import com.jetbrains.codeWithMe.model.PortStrategy
import com.jetbrains.codeWithMe.model.RdConnection
import com.jetbrains.codeWithMe.model.RdForwardedPort
import com.jetbrains.codeWithMe.model.RdSocketAddress
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

class PortForwardingTest {
  private val host = System.getProperty("test.host", "127.0.0.1")

  @Test
  fun bytesGoThroughTheForwardedPortAndBack() {
    val destination = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    thread(isDaemon = true) {
      // Echo server for one connection: whatever arrives through the forwarded port is sent back.
      destination.accept().use { s -> s.getInputStream().copyTo(s.getOutputStream()) }
    }
    // Binding port 0 and closing it at once yields a port that is free for the forwarder to listen
    // on.
    val listenPort = ServerSocket(0).use { it.localPort }
    val port = RdForwardedPort(destination.localPort, PortStrategy.ERROR_WHEN_BUSY, RdSocketAddress(host, listenPort))
    val lifetime = LifetimeDefinition()
    try {
      SocketWrapperForPort(lifetime, port)
      ServerSocketWrapper(lifetime, port, "forwarding-test").start()
      Socket(host, listenPort).use { client ->
        client.soTimeout = 10_000
        client.getOutputStream().write("hello through the port".toByteArray())
        // 22 is the byte length of the message. The loop keeps reading because a single read may
        // return fewer bytes.
        val answer = ByteArray(22)
        var read = 0
        while (read < answer.size) read += client.getInputStream().read(answer, read, answer.size - read)
        assertEquals("hello through the port", String(answer))
      }
    }
    finally {
      lifetime.terminate()
      destination.close()
    }
  }

  @Test
  fun aBusyPortIsReassignedWhenTheStrategySaysSo() {
    ServerSocket(0, 50, InetAddress.getByName(host)).use { busy ->
      val port = RdForwardedPort(1, PortStrategy.REASSIGN_WHEN_BUSY, RdSocketAddress(host, busy.localPort))
      val lifetime = LifetimeDefinition()
      try {
        ServerSocketWrapper(lifetime, port, "busy-test").start()
        // With REASSIGN_WHEN_BUSY, starting on an occupied port succeeds, and the port state
        // reports a different listen port.
        assertNotEquals(busy.localPort, port.rdPortState.valueOrNull!!.socketAddress!!.port)
      }
      finally {
        lifetime.terminate()
      }
    }
  }

  @Test
  fun anEndedConnectionStopsItsSchedulerThread() {
    val listenPort = ServerSocket(0).use { it.localPort }
    val port = RdForwardedPort(4711, PortStrategy.ERROR_WHEN_BUSY, RdSocketAddress(host, listenPort))
    val lifetime = LifetimeDefinition()
    try {
      ServerSocketWrapper(lifetime, port, "scheduler-test").start()
      // Three rounds, so threads that were not cleaned up would leave several names ending in 4711
      // instead of the single listening one.
      repeat(3) {
        Socket(host, listenPort).use {
          assertTrue(eventually { port.connections.isNotEmpty() })
          val connection = port.connections.first()
          // Firing ready and both shutdown events ends the connection, which is then expected to
          // leave the port's list.
          connection.ready.fire(Unit)
          connection.destinationSocketInputShutdown.fire(Unit)
          connection.destinationSocketOutputShutdown.fire(Unit)
          assertTrue(eventually { port.connections.isEmpty() })
        }
      }
      // the connections' scheduler threads are named after the port, as is the port's listening thread
      assertTrue(eventually { Thread.getAllStackTraces().keys.count { it.name.endsWith("4711") } == 1 })
    }
    finally {
      lifetime.terminate()
    }
  }

  @Test
  fun anEndedConnectionClosesItsSocketToTheDestination() {
    val destination = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    // No listen address is given because only SocketWrapperForPort is exercised here, and it dials
    // the destination when a connection is added.
    val port = RdForwardedPort(destination.localPort, PortStrategy.ERROR_WHEN_BUSY, null)
    val lifetime = LifetimeDefinition()
    try {
      SocketWrapperForPort(lifetime, port)
      val connection = RdConnection("to-destination", 1)
      port.connections.add(connection)
      destination.accept().use { accepted ->
        accepted.soTimeout = 10_000
        port.connections.remove(connection)
        // Removing the connection should close the socket to the destination, so the accepted end
        // reads end of stream (-1).
        assertEquals(-1, accepted.getInputStream().read())
      }
    }
    finally {
      lifetime.terminate()
      destination.close()
    }
  }

  /**
   * Polls the condition every 20 ms for up to 10 seconds and returns its final value, so a failed
   * wait is reported as false instead of hanging.
   */
  private fun eventually(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    return condition()
  }
}
