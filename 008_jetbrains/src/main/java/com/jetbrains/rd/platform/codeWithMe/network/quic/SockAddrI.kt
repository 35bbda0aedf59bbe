/*
 * Lays out the address bytes in a heap buffer and then copies them into native memory that quiche
 * can read.
 */
package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.sun.jna.Memory
import com.sun.jna.Pointer
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder

// A socket address laid out as the C sockaddr_in/sockaddr_in6 that quiche takes.
class SockAddrI(address: InetSocketAddress) {
  val nativeSize: Int
  val quicheSockAddr: Pointer

  init {
    val ip = address.address.address
    val v4 = address.address is Inet4Address
    // Sixteen bytes hold the family, port, 4-byte address and zero padding. Twenty-eight bytes
    // hold the family, port, flow info, 16-byte address and scope id.
    nativeSize = if (v4) 16 else 28
    val bytes = ByteBuffer.allocate(nativeSize)
    bytes.order(ByteOrder.nativeOrder()).putShort((if (v4) AF_INET else AF_INET6).toShort())
    // The port goes in network order, so port 5990 is written as the bytes 0x17 0x66; the family
    // before it stays in native order.
    bytes.order(ByteOrder.BIG_ENDIAN).putShort(address.port.toShort())
    // The zero flow info comes before an IPv6 address. Bytes left unwritten, such as the IPv4
    // padding or the IPv6 scope id, stay zero from allocate.
    if (!v4) bytes.putInt(0)
    bytes.put(ip)
    quicheSockAddr = Memory(nativeSize.toLong()).apply { write(0, bytes.array(), 0, nativeSize) }
  }

  fun size(): Int = nativeSize

  companion object {
    private const val AF_INET = 2
    private const val AF_INET6 = 10
  }
}

fun InetSocketAddress.getQuicheSockAddr(): SockAddrI = SockAddrI(this)
