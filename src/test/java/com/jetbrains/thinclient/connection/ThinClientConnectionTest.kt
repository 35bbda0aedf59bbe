package com.jetbrains.thinclient.connection

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.jetbrains.rd.platform.codeWithMe.channel.ByteChannelTransport
import com.jetbrains.thinclient.actions.connection.GuestDropConnectionInternalAction
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.connection.ConnectionResult
import com.jetbrains.rd.platform.codeWithMe.connection.ConnectionWire
import com.jetbrains.rd.platform.codeWithMe.connection.WireSignal
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Message
import com.jetbrains.rd.platform.codeWithMe.session.protocol.messages.Acknowledged
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.guest.ClientConnector
import com.jetbrains.rdserver.session.ClientInfo
import com.jetbrains.rdserver.session.SessionCoordinator
import com.jetbrains.thinclient.ThinClientId
import com.jetbrains.thinclient.frontendAppSessionOrNull
import com.jetbrains.thinclient.connection.state.ConnectionServices
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.future.await
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.nio.ByteBuffer
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class ThinClientConnectionTest {
  private val host = InetAddress.getByName(System.getProperty("test.host", "127.0.0.1"))
  private object Dropped : WireSignal

  // The host's end: takes a transport presenting the session token, lets the guest in through its ClientConnector,
  // then sends its handshake (no capabilities, no certificate).
  private fun serve(server: ServerSocketChannel, lifetime: LifetimeDefinition, guests: LinkedBlockingQueue<Pair<SocketChannel, ConnectionWire>>) {
    val coordinator = SessionCoordinator(guestLimit = 3) { CompletableFuture.completedFuture(true) }
    while (true) {
      val socket = try { server.accept() } catch (e: IOException) { return }
      val transport = ByteChannelTransport(lifetime, "host", socket).apply { startReading() }
      runBlocking {
        val token = String(transport.receive().payload)
        transport.send(Acknowledged(token == "s3cret"))
        val info = ClientInfo(String(transport.receive().payload), token)
        val wire = ConnectionWire(info.clientId, ConnectionWire.Info(ConnectionWire.Options(isEnabled = true)))
        val accepted = ClientConnector(coordinator, info, isHost = false).connect(wire, info).await() == ConnectionResult.ACCEPTED
        transport.send(Acknowledged(accepted))
        transport.send(Message(ByteBuffer.allocate(4).putInt(0).array()))
        guests.add(socket to wire)
      }
    }
  }

  @Test
  fun `the thin client connects to the host, reconnects when its wire drops or is dropped, and gives up once the host is gone`() {
    System.setProperty("thinClient.retryDelayMs", "100")
    ApplicationManager.setApplication(ApplicationImpl(mapOf()))
    val lifetime = LifetimeDefinition()
    try {
      val server = ServerSocketChannel.open().bind(InetSocketAddress(host, 0))
      val guests = LinkedBlockingQueue<Pair<SocketChannel, ConnectionWire>>()
      thread(isDaemon = true) { serve(server, lifetime, guests) }
      val states = ConnectionServices.connectionHandler.getState().asFlow()
      runBlocking {
        ConnectionFlow.connect(ConnectionFlowArguments("alice", URI("tcp://${host.hostAddress}:${server.socket().localPort}#s3cret"))).handle()
        withTimeout(20_000) { states.first { it == ConnectionStateKind.Connected } }
        val (socket, wire) = checkNotNull(guests.poll(10, TimeUnit.SECONDS))
        assertEquals(ThinClientId.instance.value, wire.id)
        assertNotNull(frontendAppSessionOrNull)
        assertEquals(1, ClientSessionsManager.getAppSessions(ClientKind.REMOTE).count { it.clientId == ThinClientId.fakeProtocolId })

        wire.status.value = Dropped
        socket.close()
        checkNotNull(guests.poll(20, TimeUnit.SECONDS))
        withTimeout(20_000) { states.first { it == ConnectionStateKind.Connected } }

        GuestDropConnectionInternalAction.terminateWireTransport()
        val (again, _) = checkNotNull(guests.poll(20, TimeUnit.SECONDS))
        withTimeout(20_000) { states.first { it == ConnectionStateKind.Connected } }

        server.close()
        again.close()
        assertEquals(ConnectionExitCode.CLIENT_DISCONNECTED.code,
                     (withTimeout(30_000) { states.first { it is ConnectionStateKind.Terminated } } as ConnectionStateKind.Terminated).exitCode)
        assertEquals(emptyList<Any>(), ClientSessionsManager.getAppSessions(ClientKind.REMOTE).filter { it.clientId == ThinClientId.fakeProtocolId })
      }
    }
    finally {
      lifetime.terminate()
    }
  }
}
