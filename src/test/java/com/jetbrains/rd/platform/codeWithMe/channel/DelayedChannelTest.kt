/*
 * Checks two parts of the delayed-channel code. A ContinuationWithDelay queued on BuildInfo's
 * channel, with LaunchLambda running, sends its message only after its delay. BooleanFlowWrapper
 * filters a flow of booleans.
 */
package com.jetbrains.rd.platform.codeWithMe.channel

import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Message
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel

class DelayedChannelTest {
  @Test
  fun queuedFrameReachesThePeerAfterItsDelay() {
    val lifetime = LifetimeDefinition()
    try {
      val server = ServerSocketChannel.open().bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0))
      val sender = ByteChannelTransport(lifetime, "guest", SocketChannel.open(server.localAddress))
      val receiver = ByteChannelTransport(lifetime, "host", server.accept())
      receiver.startReading()
      val buildInfo = BuildInfo()
      runBlocking {
        // LaunchLambda is started in a child coroutine before the request is queued. It is
        // cancelled and joined at the end so runBlocking can return.
        val job = launch { LaunchLambda(buildInfo, sender)(this) }
        val start = System.nanoTime()
        // The request asks for 200, and the check below requires at least 200_000_000 ns (200 ms)
        // between queueing and receipt.
        buildInfo.channel.send(ContinuationWithDelay(ContinuationWithDelay.Request(200, Message("late".toByteArray())), sender::send))
        val message = withTimeout(10_000) { receiver.receive() }
        assertEquals("late", String(message.payload))
        assertTrue(System.nanoTime() - start >= 200_000_000)
        job.cancelAndJoin()
      }
    } finally {
      lifetime.terminate()
    }
  }

  @Test
  fun onlyFalseValuesPassWhileTheFlagIsZero() = runBlocking {
    // Of true, false, true, only the single false is expected to pass.
    assertEquals(listOf(false), BooleanFlowWrapper(flowOf(true, false, true)).toList())
  }
}
