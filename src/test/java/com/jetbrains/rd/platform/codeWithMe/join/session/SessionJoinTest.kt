package com.jetbrains.rd.platform.codeWithMe.join.session

import com.jetbrains.rd.platform.codeWithMe.channel.ByteChannelTransport
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Frame
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Signal
import com.jetbrains.rd.platform.codeWithMe.session.client.errors.TransportCreationException
import com.jetbrains.rd.platform.codeWithMe.session.protocol.messages.Acknowledged
import com.jetbrains.rd.platform.codeWithMe.session.Endpoint
import com.jetbrains.rd.platform.codeWithMe.session.SocketEndpoint
import com.jetbrains.rd.platform.codeWithMe.session.TlsIdentity
import com.jetbrains.rd.platform.codeWithMe.session.TransportInfo
import com.jetbrains.rd.platform.codeWithMe.session.TransportRegistry
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import tlschannel.ServerTlsChannel
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.channels.ServerSocketChannel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class SessionJoinTest {
  private val host = InetAddress.getByName(System.getProperty("test.host", "127.0.0.1"))
  /**
   * Certificate identity that hosts use by default. Its fingerprint goes into every link, so a
   * host built with a fresh TlsIdentity does not match it.
   */
  private val identity = TlsIdentity()

  // A host (in TLS with [identity]) that takes a guest transport when it presents the session token, and records the frames that follow.
  private fun startHost(lifetime: LifetimeDefinition, token: String, frames: LinkedBlockingQueue<Frame>, tls: TlsIdentity = identity): Int {
    val server = ServerSocketChannel.open().bind(InetSocketAddress(host, 0))
    // Closing the server socket with the lifetime frees the port and ends an accept that never got
    // a guest.
    lifetime.onTermination { server.close() }
    thread(isDaemon = true) {
      val transport = ByteChannelTransport(lifetime, "host", ServerTlsChannel.newBuilder(server.accept(), tls.sslContext).build())
      transport.startReading()
      // The first frame is taken as the presented token. The subscription is made only afterwards,
      // so frames holds what follows the token.
      val presented = String(runBlocking { transport.receive() }.payload)
      transport.subscribe(lifetime, { true }) { frames.add(it) }
      transport.start()
      transport.send(Acknowledged(presented == token))
    }
    return server.socket().localPort
  }

  @Test
  fun aGuestJoinsWithTheLinksTokenAndIsTurnedAwayWithAnotherOrByAHostWithAnotherCertificate() {
    val lifetime = LifetimeDefinition()
    try {
      val frames = LinkedBlockingQueue<Frame>()
      val port = startHost(lifetime, "s3cret", frames)
      val transport = runBlocking { SessionJoiner(lifetime).join("tcp://${host.hostAddress}:$port?fp=${identity.fingerprint}#s3cret") }
      assertEquals("tcp://${host.hostAddress}:$port", transport.name)
      // After joining, the guest is expected to send a Signal naming the transport it chose, and
      // it must reach the host's queue within 10 seconds.
      assertEquals("chosen ${transport.name}", (frames.poll(10, TimeUnit.SECONDS) as Signal<*>).value)

      val otherPort = startHost(lifetime, "s3cret", LinkedBlockingQueue())
      assertThrows(TransportCreationException::class.java) {
        // With the wrong token, the host answers Acknowledged(false) and join fails with
        // TransportCreationException.
        runBlocking { SessionJoiner(lifetime).join("tcp://${host.hostAddress}:$otherPort?fp=${identity.fingerprint}#guess") }
      }
      val otherHost = startHost(lifetime, "s3cret", LinkedBlockingQueue(), TlsIdentity())
      assertThrows(TransportCreationException::class.java) {
        // The token is right, but this host's certificate differs from the fingerprint in the
        // link, so join fails in the same way.
        runBlocking { SessionJoiner(lifetime).join("tcp://${host.hostAddress}:$otherHost?fp=${identity.fingerprint}#s3cret") }
      }
      // A link with no token fragment is rejected with IllegalArgumentException.
      assertThrows(IllegalArgumentException::class.java) { runBlocking { SessionJoiner(lifetime).join("tcp://${host.hostAddress}:$port?fp=${identity.fingerprint}") } }
    }
    finally {
      lifetime.terminate()
    }
  }

  @Test
  fun aCreatorThatFailsFirstLeavesTheOthersConnecting() {
    val lifetime = LifetimeDefinition()
    try {
      val slow = SocketEndpoint(InetSocketAddress(host, startHost(lifetime, "s3cret", LinkedBlockingQueue())), "s3cret", identity.fingerprint)
      val registry = TransportRegistry(lifetime)
      // Both creators delegate to the real endpoint and replace only createTransport. This first
      // one fails at once with an IOException.
      registry.addCreator(object : Endpoint by slow {
        override suspend fun createTransport(lifetime: Lifetime): TransportInfo = throw IOException("refused")
      })
      // This one waits 500 ms and then connects for real, so connect must outlast the earlier
      // failure to return its transport.
      registry.addCreator(object : Endpoint by slow {
        override suspend fun createTransport(lifetime: Lifetime): TransportInfo { delay(500); return slow.createTransport(lifetime) }
      })
      assertEquals(slow.name, runBlocking { withTimeout(10_000) { registry.connect(lifetime) } }.name)
    }
    finally {
      lifetime.terminate()
    }
  }
}
