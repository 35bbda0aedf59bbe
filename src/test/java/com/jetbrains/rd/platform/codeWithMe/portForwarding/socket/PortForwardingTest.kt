package com.jetbrains.rd.platform.codeWithMe.portForwarding.socket

import com.jetbrains.codeWithMe.model.PortStrategy
import com.jetbrains.codeWithMe.model.RdForwardedPort
import com.jetbrains.codeWithMe.model.RdSocketAddress
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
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
      destination.accept().use { s -> s.getInputStream().copyTo(s.getOutputStream()) }
    }
    val listenPort = ServerSocket(0).use { it.localPort }
    val port = RdForwardedPort(destination.localPort, PortStrategy.ERROR_WHEN_BUSY, RdSocketAddress(host, listenPort))
    val lifetime = LifetimeDefinition()
    try {
      SocketWrapperForPort(lifetime, port)
      ServerSocketWrapper(lifetime, port, "forwarding-test").start()
      Socket(host, listenPort).use { client ->
        client.soTimeout = 10_000
        client.getOutputStream().write("hello through the port".toByteArray())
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
        assertNotEquals(busy.localPort, port.rdPortState.valueOrNull!!.socketAddress!!.port)
      }
      finally {
        lifetime.terminate()
      }
    }
  }
}
