/*
 * A single daemon thread reads datagrams until the lifetime ends or the socket closes. It copies
 * each payload and dispatches it to the handlers registered for the exact sender address, and uses
 * the catch-all handlers only when that address has none. Each registration is tied to its own
 * lifetime and removed when that lifetime terminates. Terminating the constructor's lifetime
 * closes the socket, and the blocked receive then fails with a SocketException that ends the loop.
 */
package com.jetbrains.rd.platform.codeWithMe.network.turn

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.network.IDatagramSocketWrapper
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

private val logger = Logger.getInstance(TurnDatagramSocketWrapper::class.java)

// The UDP socket the TURN/STUN client and the QUIC transport share: one thread receives and hands each datagram to the handler of its sender.
class TurnDatagramSocketWrapper(lifetime: Lifetime, private val socket: DatagramSocket) : IDatagramSocketWrapper {
  // Lists stay in the map once created, so removing the last handler leaves an empty list;
  // dispatch therefore treats an empty list the same as a missing one.
  private val byAddress = ConcurrentHashMap<InetSocketAddress, CopyOnWriteArrayList<(ByteArray) -> Unit>>()
  private val remaining = CopyOnWriteArrayList<(InetSocketAddress, ByteArray) -> Unit>()

  init {
    lifetime.onTermination { socket.close() }
    thread(isDaemon = true, name = "datagrams of ${socket.localSocketAddress}") {
      // One 64 KiB buffer, larger than any UDP payload, is reused for every receive.
      val buffer = ByteArray(65536)
      while (lifetime.isAlive) {
        val packet = DatagramPacket(buffer, buffer.size)
        try {
          socket.receive(packet)
        }
        catch (e: SocketException) {
          logger.debug("Datagram socket closed: ${e.message}")
          break
        }
        catch (e: IOException) {
          logger.warn("Datagram not received", e)
          // Other I/O errors drop only this packet and keep the thread reading.
          continue
        }
        val from = packet.socketAddress as InetSocketAddress
        // The copy is needed because the next receive overwrites the shared buffer while handlers
        // may still hold the array.
        val bytes = packet.data.copyOfRange(packet.offset, packet.offset + packet.length)
        val handlers = byAddress[from]
        // If a handler throws, the rest of that list is skipped for this packet, the failure is
        // logged, and the loop goes on.
        try {
          if (!handlers.isNullOrEmpty()) handlers.forEach { it(bytes) }
          else remaining.forEach { it(from, bytes) }
        }
        catch (e: Exception) {
          logger.warn("Datagram from $from not handled", e)
        }
      }
    }
  }

  override fun getLocalAddress(): InetSocketAddress = socket.localSocketAddress as InetSocketAddress

  override fun send(bytes: ByteArray, address: InetSocketAddress) = socket.send(DatagramPacket(bytes, bytes.size, address))

  override fun adviseOnSpecificAddressPackets(lifetime: Lifetime, address: InetSocketAddress, handler: (ByteArray) -> Unit) {
    // computeIfAbsent makes concurrent first registrations for one address share a single list.
    val handlers = byAddress.computeIfAbsent(address) { CopyOnWriteArrayList() }
    handlers.add(handler)
    lifetime.onTermination { handlers.remove(handler) }
  }

  override fun adviseOnRemainingPackets(lifetime: Lifetime, handler: (InetSocketAddress, ByteArray) -> Unit) {
    remaining.add(handler)
    lifetime.onTermination { remaining.remove(handler) }
  }
}
