/*
 * Connects in fixed steps. It opens the TCP socket, waits for the connection's state, and throws
 * IOException on an error state. It then wraps the byte channel in TLS pinned to the link's
 * fingerprint, starts reading, and sends the token as the first message. The result carries the
 * transport and a signal frame naming it. Every step is tied to the given lifetime.
 */
package com.jetbrains.rd.platform.codeWithMe.session

import com.jetbrains.rd.platform.codeWithMe.channel.ByteChannelTransport
import com.jetbrains.rd.platform.codeWithMe.clientstate.ErrorState
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Message
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Signal
import com.jetbrains.rd.platform.codeWithMe.session.coroutines.Node
import com.jetbrains.rd.platform.codeWithMe.session.coroutines.SocketConnection
import com.jetbrains.rd.platform.codeWithMe.session.coroutines.TransportType
import com.jetbrains.rd.platform.codeWithMe.session.coroutines.awaitConnectionState
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import tlschannel.ClientTlsChannel
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.channels.SocketChannel

// Reaches the host over a TCP socket carrying frames in TLS, trusting only the certificate with the link's fingerprint,
// and presents the session token on it.
class SocketEndpoint(private val address: InetSocketAddress, private val token: String, private val fingerprint: String) : Endpoint {
  /**
   * hostString returns the name or literal as given, without a reverse lookup.
   */
  override val name: String get() = "tcp://${address.hostString}:${address.port}"
  override val transportType: TransportType get() = TransportType.TCP

  override suspend fun createTransport(lifetime: Lifetime): TransportInfo {
    // runInterruptible lets cancelling the coroutine interrupt the blocking connect instead of
    // waiting it out.
    val socket = runInterruptible(Dispatchers.IO) { SocketChannel.open(address) }
    // the connection watches the socket's state and closes it when [lifetime] ends
    val connection = SocketConnection(lifetime, name, socket)
    (Node(connection).awaitConnectionState() as? ErrorState)?.let { throw IOException(it.name, it.error) }
    // The TLS layer runs over the connection's channel rather than the raw socket, and it trusts
    // only a certificate whose SHA-256 matches the fingerprint.
    val tls = ClientTlsChannel.newBuilder(connection.getByteChannel(), TlsIdentity.pinnedTo(fingerprint)).build()
    val transport = ByteChannelTransport(lifetime, name, tls)
    transport.startReading()
    // The token goes out as UTF-8 bytes in a kind-0 Message frame.
    transport.send(Message(token.toByteArray(Charsets.UTF_8)))
    return TransportInfo(name, transport, Signal("chosen $name").buffer())
  }
}
