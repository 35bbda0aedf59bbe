/*
 * Runs the client side of a QUIC connection to one peer through the native quiche library,
 * carrying a byte stream over a shared datagram socket. The constructor subscribes to the peer's
 * datagrams, creates the quiche connection and starts a dedicated thread; after that, only that
 * thread touches the connection. Each pass of the thread's loop waits on wakeupQueue up to
 * quiche's next timeout, then feeds buffered datagrams to quiche, advances timers and state, moves
 * readable stream data into receivedQueue, writes toSendQueue to the stream and flushes the
 * outgoing packets to the socket. Anything that puts an item into wakeupQueue shortens the wait,
 * and lifetime termination joins the thread and ends in CancelledValue.
 */
package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.jetbrains.quiche.stubs.quiche_recv_info
import com.jetbrains.quiche.stubs.quiche_send_info
import com.jetbrains.rd.platform.codeWithMe.clientstate.CancelledValue
import com.jetbrains.rd.platform.codeWithMe.clientstate.ConnectedEvent
import com.jetbrains.rd.platform.codeWithMe.clientstate.ConnectingState
import com.jetbrains.rd.platform.codeWithMe.clientstate.ErrorState
import com.jetbrains.rd.platform.codeWithMe.clientstate.ValueProperty
import com.jetbrains.rd.platform.codeWithMe.clientstate.describeChange
import com.jetbrains.rd.platform.codeWithMe.network.IDatagramSocketWrapper
import com.jetbrains.rd.platform.codeWithMe.network.quic.QuicheCommon.assertQuicheError
import com.jetbrains.rd.platform.codeWithMe.network.quic.QuicheCommon.getQuicheErrorName
import com.jetbrains.rd.platform.codeWithMe.network.quic.QuicheCommon.isQuicheErrDone
import com.jetbrains.rd.platform.codeWithMe.network.quic.QuicheCommon.toBoolean
import com.jetbrains.rd.platform.codeWithMe.network.quic.QuicheCommon.toByte
import com.jetbrains.rd.platform.codeWithMe.network.quic.QuicheCommon.toNativeSize
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.string.printToString
import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import com.sun.jna.Pointer
import com.sun.jna.ptr.LongByReference
import com.sun.jna.ptr.PointerByReference
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.random.Random

private val logger = Logger.getInstance(QuicClientStreamTransport::class.java)

class QuicClientStreamTransport(private val lifetime: Lifetime,
                                private val localSocket: IDatagramSocketWrapper,
                                private val peer: InetSocketAddress,
                                private val hostName: String,
                                private val idleTimeout: Duration) : QuicStreamTransport() {
  // The peer address is appended, and this string prefixes every log message of this transport.
  override val name = "란ᆘ⸹⴩ⵆ⭳∪" + peer.toString()

  override val receivedQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  override val toSendQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  // Only the arrival of an item matters: the loop polls it and ignores the Boolean.
  override val wakeupQueue: BlockingDeque<Boolean> = LinkedBlockingDeque()
  override val connected: ValueProperty
    get() = myConnectionState

  // The socket callback thread fills this queue and only the QUIC thread drains it, so
  // quiche_conn_recv never runs on the callback thread.
  private val socketReceivedDatagrams = LinkedBlockingQueue<Pair<InetSocketAddress, ByteArray>>()
  private val connection: PointerByReference
  private val localSockAddress: SockAddrI
  private val peerSockAddr: SockAddrI

  // ConnectingState, ConnectedEvent, CancelledValue или ErrorState
  private val myConnectionState: ValueProperty = ValueProperty()

  // The order matters: both socket addresses must be set before quicConnection uses them, and
  // connection must be assigned before the thread that reads it starts.
  init {
    // If the socket has no local address, the `!!` throws and construction fails.
    val address = localSocket.localAddress!!
    localSockAddress = address.getQuicheSockAddr()

    peerSockAddr = peer.getQuicheSockAddr()

    myConnectionState.adviseWithPrev(lifetime) { prev, cur ->
      logger.info(describeChange(prev.asNullable, cur))
    }

    // Only datagrams from the peer are kept, and each one also wakes the loop so that it is
    // processed before the timeout ends.
    localSocket.adviseOnSpecificAddressPackets(lifetime, peer) { datagramBytes: ByteArray ->
      logger.trace { name + "⽶⣬⧏" + peer.printToString() + "⢴⹑⪨" + datagramBytes.size }
      socketReceivedDatagrams.add(peer to datagramBytes)
      wakeupQueue += true
    }

    // Datagrams from any other address are only traced and then dropped.
    localSocket.adviseOnRemainingPackets(lifetime) { addr: InetSocketAddress, datagramBytes: ByteArray ->
      logger.trace { name + "⡸⦢⼳⥔" + addr.printToString() + "⮯⢡⸪" + datagramBytes.size }
    }

    // This first signal lets the first poll return at once, so the initial handshake packets go
    // out without waiting for a timeout.
    wakeupQueue += true

    connection = quicConnection()
    logger.trace { name + "⣏⹗⡭⪖" }

    val quicThread = thread(start = true, isDaemon = true, name = "${"໖⼏◡₦≾ⵌ⭟⍾┶"}$peer", priority = 10) {
      quicThread()
    }

    // The loop checks the lifetime after each wait, so the join completes within one timeout at
    // most; the state is switched only after the thread has stopped.
    lifetime.onTermination {
      logger.trace { name + "⤺⽠⣓⧄" }
      ThreadUtil.gracefullyJoinThread(quicThread)
      myConnectionState.switchTo(CancelledValue)
    }
  }

  // Builds a client connection with a random 16-byte source connection ID and hostName as the
  // server name; the config carries the idle timeout and the supported protocol list.
  private fun quicConnection(): PointerByReference {
    val scid = Random.nextBytes(16)

    val config = QuicheConfig()
    config.setCommonSensibleOptions(idleTimeout)

    config.setSupportedProtocols(arrayOf(
      "⾷⽬☗⺪≳╍Ⲝ⣩⹳⥿ⵑ₇",
      "⻠⻡Ⴞ⣒ⶹ❂⇫∤⦇"
    ))

    // Initiates a new outbound connection.
    val connection = Quiche.INSTANCE.library.quiche_connect(hostName, scid, NativeSize(scid.size.toLong()),
                                                            localSockAddress.quicheSockAddr, localSockAddress.nativeSize,
                                                            peerSockAddr.quicheSockAddr, peerSockAddr.nativeSize,
                                                            config.pointer);
    return connection
  }

  private fun quicThread() {
    // Native memory for quiche_send_info
    val quicheSendInfo = Memory(512L)

    // This one array backs both stream reads and outgoing packets; each result is copied out with
    // copyOf before the buffer is written again.
    val receiveArray = ByteArray(65536);
    val receiveBuffer: ByteBuffer = ByteBuffer.wrap(receiveArray)
    // This byte receives the fin flag from quiche_conn_stream_recv, and the flag is tested after
    // each read.
    val streamNo: ByteBuffer = ByteBuffer.allocate(1)

    // The normal exit logs its own message
    var stoppedNormally = false
    try {
      logger.info(name + "ᳮᴌⶨ⾐⒃⠉⃕⎪⎛⎗⎂")

      while (ValueProperty.isActive(myConnectionState)) {
        /**
         * Returns the amount of time until the next timeout event.
         *
         * Once the given duration has elapsed, the quiche_conn_on_timeout() method should be called.
         */
        logger.trace { name + "⍶ⱐ⚄ⲕ⹨⿥✺⽼⍟" + Quiche.INSTANCE.library.quiche_conn_timeout_as_millis(connection) + "⛖ⰫⒶ龷ⷱ⣸❸≠⮽" }

        // A negative value, for example an all-ones 64-bit "no timeout" read as a signed long,
        // becomes one second.
        val timeout = Quiche.INSTANCE.library.quiche_conn_timeout_as_nanos(connection)
                .let { if (it < 0) 1_000_000_000L else it }

        // The loop wakes on a signal or when the timeout ends; a signal is consumed one per pass,
        // so extra signals only cause extra quick passes.
        wakeupQueue.poll(timeout, TimeUnit.NANOSECONDS)
        // The state is checked again because termination or another state change may have happened
        // during the wait.
        if (lifetime.isNotAlive || !ValueProperty.isActive(myConnectionState)) {
          logger.info(name + "๙⚄Ɫ⧑⚢⾊⬓ⲶⲲ⢄♠ⴙ" +
                      myConnectionState.value +
                      "ⵄ⪛✣ⳳ⡻" + lifetime.isAlive)
          break
        }

        // Every buffered datagram is handed to quiche with the peer as source and the local
        // address as destination before timers are processed.
        while (true) {
          val datagram = socketReceivedDatagrams.poll() ?: break
          logger.trace { name + "⸎⢏ⵒ⧵⿃" + datagram.first.printToString() + "⬹⡺⇋⚎" + datagram.second.size.toNativeSize() }
          val fromInfo = quiche_recv_info(peerSockAddr.quicheSockAddr, peerSockAddr.size(),
                                          localSockAddress.quicheSockAddr, localSockAddress.size())

          val done = Quiche.INSTANCE.library.quiche_conn_recv(connection,
                                                              ByteBuffer.wrap(datagram.second),
                                                              datagram.second.size.toNativeSize(),
                                                              fromInfo).toLong()
          assertQuicheError("✖⩸Ⳕ⁰⓺∳⨙⦋⺃", done)
        }

        Quiche.INSTANCE.library.quiche_conn_on_timeout(connection)

        // Moves to ConnectedEvent once, on the first pass after the handshake completes.
        if (myConnectionState.value == ConnectingState) {
          val isEstablished = Quiche.INSTANCE.library.quiche_conn_is_established(connection).toBoolean()
          logger.trace { name + "⦙⹂⪔⣧" + isEstablished }
          if (isEstablished) {
            myConnectionState.set(ConnectedEvent)
          }
        }

        // The meaning of a close depends on the state: after connecting it is a normal cancel,
        // while before the handshake it is reported as a timeout error.
        val isClosed = Quiche.INSTANCE.library.quiche_conn_is_closed(connection).toBoolean()
        if (isClosed) {
          val state = myConnectionState.value
          if (state == ConnectedEvent) {
            myConnectionState.set(CancelledValue)
            break
          }
          if (state == ConnectingState) {
            myConnectionState.set(ErrorState(QuicTimeoutException("⼲⤅⛩⸸⪠⡜")))
            break
          }
        }

        if (ValueProperty.isOpen(myConnectionState)) {
          // Returns an iterator over streams that have outstanding data to read.
          val readableStreams = Quiche.INSTANCE.library.quiche_conn_readable(connection)
          try {
            while (true) {
              // A fresh holder receives the ID of each stream the iterator yields.
              val stream_i = LongByReference()
              if (!Quiche.INSTANCE.library.quiche_stream_iter_next(readableStreams, stream_i).toBoolean()) {
                break
              }

              // Reads contiguous data from a stream into the provided slice.
              val readed = Quiche.INSTANCE.library.quiche_conn_stream_recv(connection,
                                                                           stream_i.value,
                                                                           receiveBuffer,
                                                                           receiveBuffer.capacity().toNativeSize(),
                                                                           streamNo).toLong()
              assertQuicheError("⬴Ⴘￒ◐⚒ᘻⰃᴙもⓄႪᨧⱢ", readed)
              logger.trace { name + "⣽⽈⤖⬫" + stream_i.value + " " + readed + "⠳⧗⍹" }

              // Only the bytes actually read are copied, e.g. 300 of 65536.
              val bytesReaded = receiveArray.copyOf(readed.toInt())
              receivedQueue.add(bytesReaded)

              // On the peer's fin the connection is closed at application level with code 0 and no
              // reason; the send loop below still runs in this pass, so the close packet goes out.
              if (streamNo.get(0).toBoolean()) {
                logger.info(name + "⹋⥒⡮⯊⚷")
                val closeResult = Quiche.INSTANCE.library.quiche_conn_close(connection,
                                                                            true.toByte(),
                                                                            0L,
                                                                            Pointer.NULL,
                                                                            0.toNativeSize())
                if (closeResult < 0) {
                  logger.warn("⟟⢲⺼⤩⬍" + getQuicheErrorName(closeResult))
                }
                myConnectionState.set(CancelledValue)
                break
              }
            }
          } finally {
            // Frees the iterator even when a read check throws or fin breaks the loop.
            Quiche.INSTANCE.library.quiche_stream_iter_free(readableStreams)
          }
        }

        val isEstablished = Quiche.INSTANCE.library.quiche_conn_is_established(connection).toBoolean()
        val isInEarlyData = Quiche.INSTANCE.library.quiche_conn_is_in_early_data(connection).toBoolean()
        logger.trace { name + "⽯⥤⠞⪝" + isEstablished + "⺱⣰⧕" + isInEarlyData }

        // Stream data may be written once the handshake is done or while early data is allowed;
        // otherwise it stays queued.
        if (isEstablished || isInEarlyData) {
          while (true) {
            val bytesToSend = toSendQueue.poll() ?: break

            // Writes data to a stream.
            val sendLen = Quiche.INSTANCE.library.quiche_conn_stream_send(connection,
                                                                          4,
                                                                          bytesToSend,
                                                                          bytesToSend.size.toNativeSize(),
                                                                          false.toByte()).toLong()
            // Done means no flow-control space: the chunk goes back to the head of the queue and
            // writing stops for this pass.
            if (sendLen.isQuicheErrDone()) {
              logger.trace { "⡹⢭⬶⸏" + bytesToSend.size }
              addToSendQueue(bytesToSend)
              break
            } else {
              assertQuicheError("⊻✉⦗Ⓥ┃⏰┊Ⱙ⋂ⅈ≲┬", sendLen);
            }

            if (sendLen > bytesToSend.size) {
              throw IOException("⪷⟬⣅⺕" + sendLen + "⬿⸢⢻" + bytesToSend.size)
            }

            // Example: 1000 bytes with sendLen 600 puts the last 400 bytes back at the head, which
            // keeps the stream order; the next poll takes them at once unless nothing was written.
            if (sendLen < bytesToSend.size) {
              logger.trace { name + "⧰⻐⪡⽍" + sendLen + "⤣⿪⸷" + bytesToSend.size }
              addToSendQueue(bytesToSend.copyOfRange(sendLen.toInt(), bytesToSend.size))
              if (sendLen == 0L) break
            }
          }
        }

        // Тут сначала пустой буфер создать, причем большой.
        // а потом из него кусок взять, соответствующий отправленному пакету
        // Generates outgoing packets.
        while (true) {
          // Every packet is written from the start of the shared array.
          receiveBuffer.rewind()
          logger.trace { name + "⢈⼿⥪⮳" + receiveBuffer.capacity() + "⹭⡎⨘" + receiveBuffer.printToString() }

          // Each call produces one packet of `written` bytes, and calls continue until quiche
          // reports Done.
          val written = Quiche.INSTANCE.library.quiche_conn_send(connection,
                                                                 receiveBuffer,
                                                                 receiveBuffer.capacity().toNativeSize(),
                                                                 quiche_send_info(quicheSendInfo)).toLong()
          logger.trace { name + "⩼⺎⣸⤕" + written + "⧽⡡" }
          if (written.isQuicheErrDone()) break

          assertQuicheError("⸓ⵗ☠⸩⬬ⵄ⧒⁡ⵋ⋹", written);
          logger.trace { name + "⮬⤹⺂" + written + "⣖⽹⠱" }

          try {
            logger.trace {
              name + "⥧⸱⪻" + written + "⹴⢷" + localSocket.localAddress.printToString() + "⬔⧫" + peer.printToString()
            }
            // A failed socket send is only logged; the packet is dropped and the loop goes on with
            // the next one.
            val sendArray = receiveArray.copyOf(written.toInt())
            localSocket.send(sendArray, peer)
          } catch (e: IOException) {
            logger.warn(name + "⪑⥾⼍⤬" + e.message, e)
          }
        }
      }
      // Reached only when the loop ends by its condition or a break, not by an exception.
      stoppedNormally = true
    } catch (e: InterruptedException) {
      logger.info(name + "ⵔ⛹ⰵ⇶ⶨ⯄ⵔ。₎Ỽἷⶍⱴ⺘")
    } catch (e: Throwable) {
      logger.warn(name + "⨯ℌⷰ⿖⛾ⲽ" + e.message, e);
      // Any other failure, including a thrown error check, is published as ErrorState.
      myConnectionState.set(ErrorState(e))
    } finally {
      // The native connection is freed only here, when the thread exits, so it is never used after
      // being freed.
      Quiche.INSTANCE.library.quiche_conn_free(connection)
      quicheSendInfo.clear()
      logger.info(name + if (stoppedNormally) "⸦⢝⬵⠾⧙" else "ឤ⚒Ⱌ⡔ᾈ☔Ⰽシ")
    }
  }

  // Requeued data goes to the head so it is sent before newer chunks, and the signal keeps the
  // loop from waiting out the full timeout.
  private fun addToSendQueue(arr: ByteArray) {
    toSendQueue.addFirst(arr)
    wakeupQueue += true
  }
}
