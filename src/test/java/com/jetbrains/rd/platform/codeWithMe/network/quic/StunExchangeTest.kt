/*
 * Checks two behaviours built on TurnDatagramSocketWrapper. StunConnector learns the socket's
 * mapped address from a STUN server. A datagram handler that throws does not stop later datagrams
 * from reaching it. The first test runs a minimal ice4j binding server on a daemon thread over the
 * same host, so the mapped address equals the socket's own local address.
 */
package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.jetbrains.rd.platform.codeWithMe.network.turn.TurnDatagramSocketWrapper
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.ice4j.Transport
import org.ice4j.TransportAddress
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.message.Request
import org.ice4j.stack.StunStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class StunExchangeTest {
  private val host = InetAddress.getByName(System.getProperty("test.host", "127.0.0.1"))

  @Test
  fun theLocalStunServerReportsTheClientsMappedAddress() {
    val server = DatagramSocket(0, host)
    val stack = StunStack()
    // a binding-only STUN server: answers each request with the address it came from
    thread(isDaemon = true) {
      val buffer = ByteArray(1500)
      while (!server.isClosed) {
        val packet = DatagramPacket(buffer, buffer.size)
        // Closing the server socket in finally makes receive throw, which ends this loop.
        try { server.receive(packet) } catch (e: Exception) { break }
        val request = Message.decode(packet.data, 0, packet.length) as Request
        val response = MessageFactory.createBindingResponse(request, TransportAddress(packet.address, packet.port, Transport.UDP))
        // The response reuses the request's transaction id so the client can match it to its
        // request.
        response.transactionID = request.transactionID
        val bytes = response.encode(stack)
        server.send(DatagramPacket(bytes, bytes.size, packet.socketAddress))
      }
    }
    val lifetime = LifetimeDefinition()
    try {
      val socket = TurnDatagramSocketWrapper(lifetime, DatagramSocket(0, host))
      val url = StunTurnUrl(StunTurnProtocol.STUN, host.hostAddress, server.localPort)
      // The 200 ms duration goes to maintainStunServerConnection, and the future of the mapped
      // address is awaited for at most 10 seconds.
      val mapped = StunConnector.maintainStunServerConnection(lifetime, socket, url, Duration.ofMillis(200)).get(10, TimeUnit.SECONDS)
      assertEquals(socket.getLocalAddress(), mapped)
    }
    finally {
      lifetime.terminate()
      server.close()
      stack.shutDown()
    }
  }

  @Test
  fun aHandlerThatThrowsDoesNotStopTheDatagramsAfterIt() {
    val lifetime = LifetimeDefinition()
    try {
      val socket = TurnDatagramSocketWrapper(lifetime, DatagramSocket(0, host))
      val received = LinkedBlockingQueue<String>()
      // The handler records each datagram before parsing it as an int. The first text is recorded
      // and then throws NumberFormatException, and the second must still arrive.
      socket.adviseOnRemainingPackets(lifetime) { _, bytes -> String(bytes).also { received.add(it) }.toInt() }
      DatagramSocket(0, host).use { peer ->
        for (text in listOf("not a number", "42")) peer.send(DatagramPacket(text.toByteArray(), text.length, socket.getLocalAddress()))
      }
      assertEquals("not a number", received.poll(10, TimeUnit.SECONDS))
      assertEquals("42", received.poll(10, TimeUnit.SECONDS))
    }
    finally {
      lifetime.terminate()
    }
  }
}
