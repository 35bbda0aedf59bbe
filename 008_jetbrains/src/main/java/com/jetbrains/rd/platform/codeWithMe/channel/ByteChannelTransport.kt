/*
 * Frames a ByteChannel as a 4-byte length header followed by a body, and passes incoming frames
 * and read failures to subscribers. startReading launches an IO coroutine that loops over
 * readFrame and queues each frame, or the first failure, in an unbounded frame or error queue.
 * start then forwards both queues into shared flows, which subscribe and subscribeErrors collect.
 * Before start, receive can take Messages straight from the frame queue. send writes on the
 * caller's thread, and all log and exception text comes from the decode table in the companion
 * object.
 */
package com.jetbrains.rd.platform.codeWithMe.channel

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Frame
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.FrameReader
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Message
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.ProtocolException
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Signal
import com.jetbrains.rd.platform.codeWithMe.session.coroutines.Named
import com.jetbrains.rd.platform.util.readAll
import com.jetbrains.rd.platform.util.writeAll
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reading and forwarding coroutines run under the constructor's lifetime, while each subscriber's
 * collector runs under the lifetime passed to subscribe or subscribeErrors.
 */
class ByteChannelTransport(
  private val lifetime: Lifetime,
  channelName: String,
  private val channel: ByteChannel,
) : Throttle, Named {
  /**
   * Prefixes every log line and exception message; the decoded part is followed by channelName.
   */
  override val name = decode(2105377410 - 12069, 2105377410 - 21210, 113427980930294L.toInt()) + channelName

  /**
   * The MutableSharedFlow here is built with default arguments, so it has no replay and no extra
   * buffer.
   */
  private val frames = SignalFlow<Frame>(decode(2105377410 - 12072, 2105377410 - 32494, 113427980930294L.toInt()), MutableSharedFlow())
  /**
   * Unlimited capacity means the reader never waits for room; frames stay queued until receive
   * takes them or start forwards them.
   */
  private val frameChannel = EntryChannel<Frame>(decode(2105377410 - 12071, -2105377410 + 7342, 113427980930294L.toInt()), Channel(Channel.UNLIMITED))
  private val errors = SignalFlow<Throwable>(decode(2105377410 - 12074, -2105377410 + 29419, 113427980930294L.toInt()), MutableSharedFlow())
  private val errorChannel = EntryChannel<Throwable>(decode(2105377410 - 12073, -2105377410 + 8412, 113427980930294L.toInt()), Channel(Channel.UNLIMITED))

  init {
    // Both close handlers only log the close cause.
    frameChannel.channel().invokeOnClose(::onFrameChannelClosed)
    errorChannel.channel().invokeOnClose(::onErrorChannelClosed)
  }


  /**
   * Set once by start; after that, receive fails its check and new subscriptions log a warning.
   */
  private val started = AtomicBoolean(false)
  private val isStarted: Boolean get() = started.get()

  /**
   * Set once by startReading; receive requires it.
   */
  private val reading = AtomicBoolean(false)
  private val isReaderStarted: Boolean get() = reading.get()

  override fun send(frame: Frame) {
    // Used as the methodKey argument for every decode call in this method.
    val key = 47253436282296L.toInt()
    val buffer = frame.buffer()
    buffer.rewind()
    val bodySize = buffer.remaining()
    val totalSize = HEADER_SIZE + bodySize
    if (LOG.isTraceEnabled) {
      LOG.trace(name + decode(-206042040 - 57903, -206042040 - 37031, key) + bodySize + decode(-206042040 - 57902, -206042040 - 36822, key))
    }

    // Example: a 10-byte body gives totalSize 14, so a 14-byte slice of this thread's reusable 64
    // KiB buffer is used; a 70000-byte body gets a fresh allocation. Because the buffer is
    // thread-local, senders on different threads do not share it.
    val sendBuffer =
      if (totalSize <= BUFFER_SIZE) writeBuffers.get().slice().apply { limit(totalSize) }
      else ByteBuffer.allocate(totalSize)

    // Writes the body length as a big-endian int, the ByteBuffer default, which is the same order
    // readFrame reads it back in.
    sendBuffer.putInt(buffer.remaining())
    sendBuffer.put(buffer)
    // Rewinding lets the write cover both the header and the body; the put above has moved the
    // frame's own buffer to its limit.
    sendBuffer.rewind()

    // On a closed channel the frame is dropped and only traced, while a false result from writeAll
    // raises IllegalStateException.
    if (!channel.isOpen) {
      if (LOG.isTraceEnabled) {
        LOG.trace(name + decode(-206042040 - 57901, -206042040 - 54805, key))
      }
      return
    }

    if (!writeAll(channel, sendBuffer)) {
      throw IllegalStateException(name + decode(-206042040 - 57900, -206042040 - 35944, key))
    }
  }

  /**
   * Each call launches its own collector, and only frames that pass filter reach handler.
   */
  override fun subscribe(lifetime: Lifetime, filter: (Frame) -> Boolean, handler: (Frame) -> Unit) =
    collect(lifetime, frames, filter, handler)

  override fun subscribeErrors(lifetime: Lifetime, handler: (Throwable) -> Unit) =
    collect(lifetime, errors, { true }, handler)

  /**
   * compareAndSet makes start one-shot: a second call logs a warning and launches nothing.
   */
  override fun start() {
    val key = 68367073245451L.toInt()
    if (!started.compareAndSet(false, true)) {
      LOG.warn(name + decode(216134430 + 62356, 216134430 + 45753, key))
      return
    }

    forward(frameChannel, frames)
    forward(errorChannel, errors)
  }

  override suspend fun receive(): Message {
    val key = 45592111410122L.toInt()
    // Without startReading nothing fills the frame queue, so this fails fast with
    // IllegalStateException instead of suspending.
    check(isReaderStarted) { decode(-1033486950 - 51498, 1033486950 + 55045, key) }
    // direct receiving is only possible until the frames are forwarded to the subscribers
    check(!isStarted) { decode(-1033486950 - 51497, 1033486950 + 48555, key) }

    val entry = frameChannel.channel().receive()
    // Signals are taken off the queue and skipped by calling receive again; any entry that is
    // neither a Message nor a Signal raises ProtocolException.
    return when (entry) {
      is Message -> {
        if (LOG.isTraceEnabled) {
          LOG.trace(name + decode(-1033486950 - 51492, 1033486950 + 54470, key) + entry)
        }
        entry
      }
      is Signal<*> -> receive()
      else -> throw ProtocolException(Message::class.java, entry)
    }
  }

  /**
   * The closed-channel check runs before the one-shot flag, so a repeated call on a closed channel
   * throws instead of logging.
   */
  override fun startReading() {
    val key = 58841031265913L.toInt()
    if (LOG.isDebugEnabled) {
      LOG.debug(name + decode(20709060 - 11517, 20709060 - 21845, key), null)
    }
    if (!channel.isOpen) {
      throw IllegalStateException(name + decode(20709060 - 11518, -20709060 + 9258, key) + channel)
    }
    if (!reading.compareAndSet(false, true)) {
      LOG.info(name + decode(20709060 - 11515, -20709060 + 22914, key))
      return
    }

    // The loop stops at the first exception from readFrame, including a rejected size, which is
    // queued as an error. It also stops on a null frame, which is queued as
    // RemoteDisconnectedException, or when the lifetime ends.
    lifetime.launch(Dispatchers.IO) {
      while (lifetime.isAlive) {
        when (val f = try { readFrame() } catch (e: Exception) { sendError(e); return@launch }) {
          null -> {
            sendError(RemoteDisconnectedException())
            return@launch
          }
          else -> sendFrame(f)
        }
      }
    }
  }

  /**
   * Returns null when the channel is closed or the header read fails; bad sizes or a short body
   * read throw. Example: the header bytes 00 00 01 00 give size 256, so the body is read into the
   * same thread-local buffer from position 0, overwriting the header.
   */
  private fun readFrame(): Frame? {
    val key = 81153931657044L.toInt()
    val buffer = readBuffers.get()
    buffer.rewind()
    val headerBuffer = buffer.slice().apply { limit(HEADER_SIZE) }
    if (!channel.isOpen) {
      LOG.warn(name + decode(-524542140 - 65119, 524673210 - 58945, key))
      return null
    }

    if (!readAll(channel, headerBuffer)) {
      LOG.warn(name + decode(-524542140 - 65118, -524542140 - 58642, key))
      return null
    }

    // The header was read through a slice that shares content with buffer, so rewinding buffer
    // lets getInt read those four bytes.
    buffer.rewind()
    val size = buffer.int

    // Sizes are rejected before any allocation, which bounds a fresh buffer at MAX_FRAME_SIZE
    // bytes.
    if (size < 0) {
      throw IllegalStateException(name + decode(-524542140 - 65117, -524542140 - 54636, key) + size)
    } else if (size > MAX_FRAME_SIZE) {
      throw IllegalStateException(name + decode(-524542140 - 65124, -524542140 - 65014, key) + size + decode(-524542140 - 65123, 524542140 + 64140, key))
    }

    // A body of at most 64 KiB reuses the thread-local buffer, so the slice handed to
    // FrameReader.read shares memory that the next readFrame on this thread overwrites.
    val sliceBuffer = if (size <= BUFFER_SIZE) {
      buffer.rewind()
      buffer
    } else {
      ByteBuffer.allocate(size)
    }
    val body = sliceBuffer.slice().apply { limit(size) }

    if (!readAll(channel, body)) {
      throw IllegalStateException(name + decode(-524542140 - 65121, 524542140 + 60038, key) + size)
    }

    // readAll moved only body's position, so a new slice from position 0, limited to size, gives
    // FrameReader exactly the body bytes.
    sliceBuffer.rewind()
    val res = sliceBuffer.slice().apply { limit(size) }.let {
      FrameReader.read(it)
    }

    if (LOG.isTraceEnabled) {
      LOG.trace(name + decode(-524542140 - 65128, -524673210 + 59955, key) + res)
    }
    return res
  }

  private suspend fun sendFrame(frame: Frame) {
    sendEntry(frameChannel, frame)
  }

  private suspend fun sendError(t: Throwable) {
    sendEntry(errorChannel, t)
  }

  /**
   * Both queues have unlimited capacity, so send does not wait for room.
   */
  private suspend fun <T> sendEntry(channel: EntryChannel<T>, entry: T) {
    val key = 17104700069044L.toInt()
    if (LOG.isTraceEnabled) {
      LOG.trace(name + decode(-2140242030 - 46165, -2140242030 - 44170, key) + channel.name() + decode(-2140242030 - 46164, -2140242030 - 36482, key) + entry)
    }
    channel.channel().send(entry)
  }



  /**
   * Subscribing after start is allowed; it is only logged as a warning.
   */
  private fun <T> collect(lifetime: Lifetime, flow: SignalFlow<T>, filter: (T) -> Boolean, handler: (T) -> Unit) {
    val key = 87719010800398L.toInt()
    if (LOG.isDebugEnabled) {
      LOG.debug(decode(1401269370 - 40949, -1401269370 + 21477, key) + flow.name(), null)
    }
    if (isStarted) {
      LOG.warn(name + decode(1401269370 - 40952, -1401269370 + 43668, key))
    }

    lifetime.launch(Dispatchers.IO) {
      flow.collect(filter, handler)
    }



  }

  /**
   * Runs under the transport's lifetime, passing each queued entry to the flow.
   */
  private fun <T> forward(channel: EntryChannel<T>, flow: SignalFlow<T>) {
    lifetime.launch(Dispatchers.IO) {
      channel.forward(flow)
    }
  }

  /**
   * The cause is null when the queue was closed without an exception.
   */
  private fun onFrameChannelClosed(e: Throwable?) {
    val key = 25431244892014L.toInt()
    if (LOG.isDebugEnabled) {
      LOG.debug(name + decode(-743560110 + 52369, 743560110 - 24891, key) + e, null)
    }
  }

  private fun onErrorChannelClosed(e: Throwable?) {
    val key = 122446423686033L.toInt()
    if (LOG.isDebugEnabled) {
      LOG.debug(name + decode(-1200994410 - 25463, -1200994410 - 27605, key) + e, null)
    }
  }


  companion object {
    /**
     * 64 KiB threshold: send compares header plus body against it, and readFrame compares the body
     * alone.
     */
    private const val BUFFER_SIZE = 64 * 1024
    private const val HEADER_SIZE = 4 //bytes
    private const val DEFAULT_FLAGS = 0

    /**
     * 300,000,000 bytes is the largest body length readFrame accepts from a header.
     */
    private const val MAX_FRAME_SIZE = 300 * 1000 * 1000

    // first character of an encoded string selects the seed of its character keys
    private val SEED_TABLE = intArrayOf(
      254, 134, 126, 220, 163, 252, 121, 227, 13, 123,
      224, 244, 223, 141, 209, 174, 69, 60, 78, 94,
      4, 201, 238, 248, 3, 138, 242, 206, 1, 41,
      84, 191, 135, 79, 180, 149, 34, 101, 92, 137,
      91, 115, 72, 190, 247, 240, 20, 45, 29, 118,
      155, 130, 151, 27, 211, 0, 133, 160, 154, 218,
      143, 59, 43, 113, 146, 7, 132, 186, 239, 106,
      129, 82, 213, 49, 243, 214, 178, 62, 171, 234,
      81, 52, 119, 18, 19, 76, 67, 74, 205, 241,
      71, 185, 222, 196, 193, 198, 166, 15, 128, 145,
      215, 150, 136, 157, 250, 32, 85, 16, 158, 219,
      14, 83, 125, 97, 35, 57, 25, 148, 44, 47,
      142, 93, 233, 199, 246, 164, 55, 231, 46, 179,
      5, 107, 114, 23, 116, 202, 197, 165, 98, 42,
      100, 172, 169, 182, 66, 80, 188, 30, 33, 8,
      86, 108, 170, 24, 112, 50, 131, 207, 236, 28,
      152, 228, 204, 210, 139, 177, 56, 63, 212, 120,
      251, 38, 37, 144, 51, 156, 173, 226, 176, 9,
      40, 225, 175, 245, 232, 36, 253, 61, 235, 65,
      189, 117, 99, 53, 96, 168, 48, 64, 194, 162,
      167, 95, 187, 208, 68, 221, 195, 89, 10, 159,
      153, 127, 181, 122, 111, 229, 192, 77, 255, 184,
      12, 11, 31, 26, 105, 183, 161, 203, 230, 54,
      102, 147, 87, 88, 104, 73, 39, 200, 22, 216,
      75, 110, 6, 2, 140, 217, 70, 90, 21, 58,
      237, 249, 103, 109, 124, 17,
    )

    /**
     * encodedStrings is filled once when the class loads, and decodedStrings caches each decoded
     * entry by the same index; both hold 40 slots.
     */
    private val encodedStrings: Array<String?> = unpackStrings()
    private val decodedStrings = arrayOfNulls<String>(40)

    private val LOG = Logger.getInstance(ByteChannelTransport::class.java)

    /**
     * Each thread gets its own 64 KiB buffers, allocated on first use.
     */
    private val readBuffers = ThreadLocal.withInitial { ByteBuffer.allocate(BUFFER_SIZE) }
    private val writeBuffers = ThreadLocal.withInitial { ByteBuffer.allocate(BUFFER_SIZE) }

    // each packed blob holds length-prefixed chunks, xor-ed with the blob's key and a repeating mask
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(40)
      val blobs = arrayOf("", "")
      val firstLengths = intArrayOf(8, 42)
      val blobKeys = intArrayOf(3, 89)
      val mask = intArrayOf(61, 11, 5, 122, 65, 66, 115)
      var count = 0
      for (blobIndex in blobs.indices) {
        val blob = blobs[blobIndex]
        if (blob.isEmpty()) continue // the shipped table carries no data
        var chunkLength = firstLengths[blobIndex]
        // Starting at -1 makes the first increment land on 0. Later increments step past the
        // length character, so a first chunk of 8 covers 0..7, character 8 gives the next length,
        // and the next chunk starts at 9.
        var position = -1
        while (true) {
          position++
          val chars = blob.substring(position, position + chunkLength).toCharArray()
          var i = 0
          do {
            chars[i] = (chars[i].code xor (blobKeys[blobIndex] xor mask[i % 7])).toChar()
            i++
          } while (i < chars.size)
          strings[count++] = String(chars).intern()
          position += chunkLength
          if (position >= blob.length) break
          chunkLength = blob[position].code
        }
      }
      return strings
    }

    // decodes and caches one string of the table
    private fun decode(indexKey: Int, charKey: Int, methodKey: Int): String {
      // Only the low 16 bits are kept, and the result must fall in 0..39 to index the 40-slot
      // arrays.
      val index = (indexKey xor methodKey xor 0xffff9fa8.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      // A missing table entry returns the empty string without caching it.
      val chars = (encodedStrings[index] ?: return "").toCharArray()
      val seed = SEED_TABLE[chars[0].code and 0xff]
      val mixed = charKey xor methodKey
      // Subtracting the seed and adding 256 when negative is subtraction modulo 256: for example,
      // low byte 10 and seed 200 give -190, then 66.
      var evenKey = (mixed and 0xff) - seed
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - seed
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The even key is rotated right by 3 within 8 bits and XORed with the character just
          // decoded, so each key depends on every earlier character at the same parity; for
          // example, key 1 rotates to 32.
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interning and caching mean repeated lookups of the same index return the same instance
      // without decoding again.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
