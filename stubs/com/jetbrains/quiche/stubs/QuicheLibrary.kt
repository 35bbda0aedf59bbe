// Stand-in for the quiche native library (QUIC): only the functions this project calls. It carries stream bytes in plain
// datagrams, without encryption or congestion control:
//   [1] hello: "I am here", resent until the peer is heard, answered with [2]; anything heard from the peer establishes;
//   [3][stream id: 8][fin: 1][data]: stream bytes;  [4]: close.
package com.jetbrains.quiche.stubs

import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Pointer
import com.sun.jna.ptr.LongByReference
import com.sun.jna.ptr.PointerByReference
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Keeps configs, connections and stream iterators in maps keyed by counter handles wrapped in
 * Pointers. There is no TLS handshake, unlike quiche.
 */
class QuicheLibrary {
  private class Config(var idleTimeoutMs: Long = 0)

  private class Conn(val config: Config) {
    var established = false
    var closed = false
    var closing = false
    var lastHeard = System.nanoTime()
    var nextHello = 0L
    val outgoing = ArrayDeque<ByteArray>()
    val streams = LinkedHashMap<Long, ArrayDeque<ByteArray>>()
    val finished = HashSet<Long>()
  }

  private val handles = AtomicLong(1)
  private val configs = ConcurrentHashMap<Long, Config>()
  private val conns = ConcurrentHashMap<Long, Conn>()
  private val iterators = ConcurrentHashMap<Long, ArrayDeque<Long>>()

  private fun conn(ref: PointerByReference) = conns[Pointer.nativeValue(ref.value)] ?: error("freed connection")

  /**
   * The version argument is ignored, so no version is rejected, unlike quiche.
   */
  fun quiche_config_new(version: Int): Pointer = Pointer(handles.getAndIncrement()).also { configs[Pointer.nativeValue(it)] = Config() }

  fun quiche_config_set_max_idle_timeout(config: Pointer, millis: Long) {
    configs.getValue(Pointer.nativeValue(config)).idleTimeoutMs = millis
  }

  /**
   * The server name, connection id and addresses are ignored, though quiche uses them for its
   * handshake and packets.
   */
  fun quiche_connect(serverName: String, scid: ByteArray, scidLen: NativeSize, local: Pointer, localLen: Int,
                     peer: Pointer, peerLen: Int, config: Pointer): PointerByReference {
    val id = handles.getAndIncrement()
    conns[id] = Conn(configs.getValue(Pointer.nativeValue(config)))
    return PointerByReference(Pointer(id))
  }

  fun quiche_conn_recv(ref: PointerByReference, buf: ByteBuffer, len: NativeSize, info: quiche_recv_info): NativeSize = synchronized(this) {
    val conn = conn(ref)
    val packet = ByteArray(len.toInt()).also { buf.get(it) }
    conn.lastHeard = System.nanoTime()
    conn.established = true
    when (packet[0].toInt()) {
      1 -> conn.outgoing.add(byteArrayOf(2))
      3 -> {
        val header = ByteBuffer.wrap(packet, 1, 9)
        val stream = header.long
        if (header.get().toInt() != 0) conn.finished.add(stream)
        conn.streams.getOrPut(stream) { ArrayDeque() }.add(packet.copyOfRange(10, packet.size))
      }
      4 -> conn.closed = true
    }
    NativeSize(packet.size.toLong())
  }

  /**
   * The len and info arguments are not used here. A queued packet goes into out whatever room it
   * has, and no send info is filled in, unlike quiche.
   */
  fun quiche_conn_send(ref: PointerByReference, out: ByteBuffer, len: NativeSize, info: quiche_send_info): NativeSize = synchronized(this) {
    val conn = conn(ref)
    if (!conn.established && !conn.closed && System.nanoTime() >= conn.nextHello) {
      conn.outgoing.add(byteArrayOf(1))
      conn.nextHello = System.nanoTime() + HELLO_INTERVAL_NS
    }
    val packet = conn.outgoing.poll() ?: return NativeSize(DONE)
    if (packet[0].toInt() == 4) conn.closed = true
    out.put(packet)
    NativeSize(packet.size.toLong())
  }

  fun quiche_conn_timeout_as_nanos(ref: PointerByReference): Long = synchronized(this) {
    val conn = conn(ref)
    when {
      conn.closed -> -1
      !conn.established -> HELLO_INTERVAL_NS
      conn.config.idleTimeoutMs <= 0 -> -1
      else -> maxOf(0, conn.lastHeard + conn.config.idleTimeoutMs * 1_000_000 - System.nanoTime())
    }
  }

  fun quiche_conn_timeout_as_millis(ref: PointerByReference): Long = quiche_conn_timeout_as_nanos(ref).let { if (it < 0) it else it / 1_000_000 }

  // Past the idle timeout without a word from the peer, the connection is closed.
  fun quiche_conn_on_timeout(ref: PointerByReference) = synchronized(this) {
    val conn = conn(ref)
    val idle = conn.config.idleTimeoutMs
    if (idle > 0 && System.nanoTime() - conn.lastHeard > idle * 1_000_000) conn.closed = true
  }

  fun quiche_conn_is_established(ref: PointerByReference): Byte = if (conn(ref).established) 1 else 0

  fun quiche_conn_is_in_early_data(ref: PointerByReference): Byte = 0

  fun quiche_conn_is_closed(ref: PointerByReference): Byte = if (conn(ref).closed) 1 else 0

  /**
   * With no flow control, all len bytes are taken at once, where quiche may accept fewer.
   */
  fun quiche_conn_stream_send(ref: PointerByReference, stream: Long, data: ByteArray, len: NativeSize, fin: Byte): NativeSize = synchronized(this) {
    val conn = conn(ref)
    if (conn.closed || conn.closing) return NativeSize(INVALID_STATE)
    val size = len.toInt()
    var offset = 0
    do {
      val part = minOf(MAX_PAYLOAD, size - offset)
      val last = offset + part == size
      conn.outgoing.add(ByteBuffer.allocate(10 + part).put(3).putLong(stream).put(if (last) fin else 0)
                          .put(data, offset, part).array())
      offset += part
    } while (offset < size)
    NativeSize(size.toLong())
  }

  fun quiche_conn_readable(ref: PointerByReference): Pointer = synchronized(this) {
    val conn = conn(ref)
    val id = handles.getAndIncrement()
    iterators[id] = ArrayDeque(conn.streams.filterValues { it.isNotEmpty() }.keys)
    Pointer(id)
  }

  fun quiche_stream_iter_next(iter: Pointer, stream: LongByReference): Byte {
    val next = iterators.getValue(Pointer.nativeValue(iter)).poll() ?: return 0
    stream.value = next
    return 1
  }

  fun quiche_stream_iter_free(iter: Pointer) {
    iterators.remove(Pointer.nativeValue(iter))
  }

  fun quiche_conn_stream_recv(ref: PointerByReference, stream: Long, out: ByteBuffer, cap: NativeSize, fin: ByteBuffer): NativeSize = synchronized(this) {
    val conn = conn(ref)
    val pending = conn.streams[stream]
    if (pending.isNullOrEmpty()) return NativeSize(DONE)
    out.clear()
    var read = 0
    while (pending.isNotEmpty() && read + pending.peek().size <= cap.toInt()) {
      val piece = pending.poll()
      out.put(piece)
      read += piece.size
    }
    if (read == 0) {
      val piece = pending.poll()
      out.put(piece, 0, cap.toInt())
      pending.addFirst(piece.copyOfRange(cap.toInt(), piece.size))
      read = cap.toInt()
    }
    fin.put(0, if (pending.isEmpty() && stream in conn.finished) 1 else 0)
    NativeSize(read.toLong())
  }

  /**
   * The app, err and reason arguments are ignored, though quiche sends them to the peer.
   */
  fun quiche_conn_close(ref: PointerByReference, app: Byte, err: Long, reason: Pointer?, reasonLen: NativeSize): Int = synchronized(this) {
    val conn = conn(ref)
    if (conn.closed || conn.closing) return DONE.toInt()
    conn.closing = true
    conn.outgoing.add(byteArrayOf(4))
    0
  }

  fun quiche_conn_free(ref: PointerByReference) {
    conns.remove(Pointer.nativeValue(ref.value))
  }

  companion object {
    const val DONE = -1L
    const val INVALID_STATE = -6L
    private const val MAX_PAYLOAD = 1200
    private const val HELLO_INTERVAL_NS = 100_000_000L
  }
}
