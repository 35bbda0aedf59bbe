/*
 * Checks ByteChannelTransport over a loopback TCP pair. Frames sent by one end are read by the
 * other, and read failures are delivered to error subscribers. Each receiver calls startReading
 * before frames arrive and subscribeErrors before start, so an error raised once reading runs
 * reaches the subscriber. The lifetime is terminated in finally.
 */
package com.jetbrains.rd.platform.codeWithMe.channel

import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Message
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Signal
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds

class ByteChannelTransportTest {
  /**
   * The test.host system property can override the address, which defaults to the IPv4 loopback.
   */
  private val host = InetAddress.getByName(System.getProperty("test.host", "127.0.0.1"))

  @Test
  fun framesCrossTheSocketAndAClosedPeerIsReported() {
    val lifetime = LifetimeDefinition()
    try {
      val server = ServerSocketChannel.open().bind(InetSocketAddress(host, 0))
      val clientSocket = SocketChannel.open(server.localAddress)
      val serverSocket = server.accept()
      // On the guest side, the client socket is wrapped in a BufferedWriteChannel with a 5
      // millisecond duration, so frames pass through that buffered writer.
      val sender = ByteChannelTransport(lifetime, "guest", BufferedWriteChannel(lifetime, "guest", clientSocket, 5.milliseconds))
      val receiver = ByteChannelTransport(lifetime, "host", serverSocket)

      receiver.startReading()
      sender.send(Signal("ping"))
      sender.send(Message("hello host".toByteArray()))
      // The Message is expected here rather than the Signal sent just before it. The 10 second
      // timeout keeps a lost frame from hanging the test.
      val message = runBlocking { withTimeout(10_000) { receiver.receive() } }
      assertEquals("hello host", String(message.payload))

      val error = CompletableFuture<Throwable>()
      receiver.subscribeErrors(lifetime) { error.complete(it) }
      receiver.start()
      clientSocket.close()
      assertInstanceOf(RemoteDisconnectedException::class.java, error.get(10, TimeUnit.SECONDS))
    }
    finally {
      lifetime.terminate()
    }
  }

  @Test
  fun aFrameWhoseBodyIsCutShortIsReportedToTheErrorSubscribers() {
    val lifetime = LifetimeDefinition()
    try {
      val server = ServerSocketChannel.open().bind(InetSocketAddress(host, 0))
      val clientSocket = SocketChannel.open(server.localAddress)
      val receiver = ByteChannelTransport(lifetime, "host", server.accept())
      val error = CompletableFuture<Throwable>()
      receiver.startReading()
      receiver.subscribeErrors(lifetime) { error.complete(it) }
      receiver.start()
      // Writes a length of 10 followed by only 2 body bytes, then closes, leaving the frame 8
      // bytes short. The test expects an IllegalStateException for this, not a disconnect.
      clientSocket.write(ByteBuffer.allocate(6).putInt(10).put(1).put(2).flip())
      clientSocket.close()
      assertInstanceOf(IllegalStateException::class.java, error.get(10, TimeUnit.SECONDS))
    }
    finally {
      lifetime.terminate()
    }
  }
}
