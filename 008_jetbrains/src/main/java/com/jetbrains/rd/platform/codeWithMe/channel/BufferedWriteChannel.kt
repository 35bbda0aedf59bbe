/*
 * Queues copies of the bytes handed to write and sends them to the wrapped channel from a daemon
 * flush thread started in the constructor, so callers return as soon as their data is queued. The
 * flush thread waits for a buffer, sleeps for flushTimeout so that later writes can pile up, then
 * drains the queue and sends everything as one gathering write. A write error the thread does not
 * expect is stored in failure, which stops the thread and makes every later write throw it. Reads,
 * isOpen and close go straight to the wrapped channel, and terminating the lifetime interrupts the
 * flush thread.
 */
package com.jetbrains.rd.platform.codeWithMe.channel

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.platform.codeWithMe.session.coroutines.Named
import com.jetbrains.rd.platform.util.copyRemaining
import com.jetbrains.rd.util.RdDefaultErrorLoggerHolder
import com.jetbrains.rd.util.error
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import tlschannel.NeedsWriteException
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.nio.channels.GatheringByteChannel
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Byte channel that queues written data and writes it to [channel] from a separate flush thread.
 */
class BufferedWriteChannel<T>(
  private val lifetime: Lifetime,
  private val channelName: String,
  private val channel: T,
  private val flushTimeout: Duration
) : Named, ByteChannel where T : ByteChannel, T : GatheringByteChannel {
  /**
   * Unbounded queue. write is the producer and the flush thread the only consumer, so buffers are
   * sent in the order they were written.
   */
  private val pendingBuffers: BlockingQueue<ByteBuffer> = LinkedBlockingQueue()
  /**
   * Only recordFailure sets this. Once it is set, the flush loop stops and every later write
   * rethrows it.
   */
  private val failure: AtomicReference<Throwable?> = AtomicReference()
  override val name: String = decryptString(-2128838940 - 22361, -2128838940 - 23143, 59736534021744L.toInt()) + channelName

  init {
    // The thread starts at construction. It is a daemon, so it does not keep the JVM running.
    val flushThread = thread(
      isDaemon = true,
      name = decryptString(-2128838940 - 22360, 2128838940 + 32154, 59736534021744L.toInt()) + channelName,
      priority = Thread.MAX_PRIORITY
    ) {
      LOG.debug(decryptString(-24379020 + 55168, 24379020 - 56527, 121161051736347L.toInt()) + channelName +
                decryptString(-24379020 + 55175, -24379020 + 54488, 121161051736347L.toInt()))
      try {
        while(true) {
          // Checked once per round. A recorded failure or an interrupt ends the thread.
          val failure = failure.get()
          if (failure != null || Thread.currentThread().isInterrupted) {
            break
          }
          LOG.trace { name + decryptString(-24379020 + 55174, -24379020 + 42299, 121161051736347L.toInt()) }
          // Waits up to one second. On timeout it returns null, which writeBuffered accepts.
          val element = pendingBuffers.poll(1000, TimeUnit.MILLISECONDS)
          LOG.trace { name + decryptString(-24379020 + 55173, -24379020 + 54069, 121161051736347L.toInt()) + pendingBuffers.size }
          // The pause lets more writes arrive so they go out together. With a 10 ms flushTimeout,
          // writes made within 10 ms of the first are drained in one batch. The pause also runs
          // after an empty poll, and an interrupt during it ends the loop.
          Thread.sleep(flushTimeout.toLong(DurationUnit.MILLISECONDS))
          writeBuffered(element)
          // writeBuffered only drains what is queued when it starts. This repeats it for buffers
          // that arrived during the previous channel write.
          while (pendingBuffers.isNotEmpty() && this.failure.get() == null) {
            writeBuffered()
          }
        }
      } catch (ce : InterruptedException) {
        // This is the normal way out after terminateFlushThread interrupts a poll or sleep.
        LOG.debug { name + decryptString(-24379020 + 55172, -24379020 + 62680, 121161051736347L.toInt()) }
      } catch (thr: Throwable) {
        // Anything else that escapes the loop is logged as an error and ends the thread. failure
        // is not set here.
        LOG.error(name + decryptString(-24379020 + 55179, -24379020 + 47070, 121161051736347L.toInt()) + thr.message, thr)
      }
      LOG.debug { name + decryptString(-24379020 + 55178, 24379020 - 55557, 121161051736347L.toInt()) }
    }
    // This only stops the flush thread. It does not close the wrapped channel.
    lifetime.onTerminationIfAlive {
      terminateFlushThread(flushThread)
    }
  }

  /**
   * Turns false once the wrapped channel closes, including when handleWriteFailure closes it.
   */
  override fun isOpen(): Boolean = channel.isOpen

  override fun close() {
    LOG.trace { name + decryptString(-2122285440 + 46661, 2122285440 - 41416, 33262348985659L.toInt()) }
    // Queued buffers are left in place and the flush thread keeps running.
    channel.close()
  }

  /**
   * Reads bypass the queue entirely.
   */
  override fun read(dst: ByteBuffer): Int = channel.read(dst)

  /**
   * The returned count is the number of bytes accepted into the queue, not the number sent.
   */
  override fun write(src: ByteBuffer): Int {
    // Rejects the call before anything is queued.
    if (isOpen.not() || lifetime.isNotAlive) {
      LOG.trace {
        name + decryptString(1754896230 + 17097, 1754896230 + 397, 56704698289118L.toInt()) + isOpen +
        decryptString(1754896230 + 17094, -1754896230 - 7715, 56704698289118L.toInt()) + lifetime.isAlive
      }
      throw ClosedChannelException()
    }

    // A failure recorded by the flush thread is rethrown on the next write attempt.
    val failedException = failure.get()
    if (failedException != null) {
      LOG.trace { name + decryptString(1754896230 + 17095, -1754896230 - 15806, 56704698289118L.toInt()) }
      throw failedException
    }

    // For 100 remaining bytes, one buffer is queued and 100 is returned.
    val bytesToWrite = src.remaining()
    // Zero remaining bytes returns 0 without queuing, so the flush thread never receives empty
    // buffers from here.
    if (bytesToWrite > 0) {
      // The queue holds a new buffer wrapping the result of copyRemaining, not src itself. Later
      // changes to src's position or limit therefore don't affect what is sent. The default
      // LinkedBlockingQueue capacity is Integer.MAX_VALUE, so put does not wait in practice.
      pendingBuffers.put(ByteBuffer.wrap(src.copyRemaining()))
    } else {
      // buffer is empty nothing to do
      return 0
    }

    LOG.trace {
      name + decryptString(1754896230 + 17092, 1754896230 + 6278, 56704698289118L.toInt()) + bytesToWrite +
      decryptString(1754896230 + 17093, -1754896230 - 22962, 56704698289118L.toInt())
    }
    return bytesToWrite
  }

  /**
   * Sends firstElement plus everything queued at the moment of the call as one batch, and keeps
   * writing until the batch is fully sent.
   */
  private fun writeBuffered(firstElement: ByteBuffer? = null) {
    val buffers = ArrayList<ByteBuffer>()
    // This is the buffer poll returned. It is null after a poll timeout and on calls from the
    // inner drain loop.
    firstElement?.let { buffers.add(it) }

    try {
      // drainTo appends the queued buffers in order after the first one.
      pendingBuffers.drainTo(buffers)
      // Happens when the poll timed out and nothing was queued since.
      if (buffers.isEmpty()) return

      // The array is built once. Each gathering write advances the buffers' positions, so a repeat
      // call resumes where a partial write stopped. With three 100-byte buffers and 150 bytes
      // written, the first is empty, the second is at 50, and the loop writes again.
      val arr = buffers.toTypedArray()
      LOG.trace {
        name + decryptString(-344583030 - 56578, -344583030 - 43913, 82270443202174L.toInt()) + buffers.sumOf { b -> b.remaining() } +
        decryptString(-344583030 - 56577, 344583030 + 42194, 82270443202174L.toInt())
      }
      while (buffers.any { it.hasRemaining() }) {
        channel.write(arr)
      }
    }
    catch (thr: ClosedByInterruptException) {
      // The closed-channel, interrupt and NeedsWriteException cases skip recordFailure. Writes are
      // then refused only once isOpen turns false.
      handleWriteFailure(thr, buffers)
    }
    catch (thr: InterruptedException) {
      handleWriteFailure(thr, buffers)
    }
    catch (thr: ClosedChannelException) {
      handleWriteFailure(thr, buffers)
    }
    catch (thr: NeedsWriteException) {
      handleWriteFailure(thr, buffers)
    }
    catch (thr: Throwable) {
      // Recorded before handling, so the next write rethrows it unless recordFailure skips it.
      recordFailure(thr)
      handleWriteFailure(thr, buffers)
    }
  }

  /**
   * Joins, interrupts and joins the flush thread again on the application executor,
   * reporting a thread that is still alive afterwards.
   */
  private fun terminateFlushThread(flushThread: Thread) {
    LOG.trace { name + decryptString(1218033510 - 46593, 1218033510 - 23127, 70174252650637L.toInt()) }

    // Runs on the application executor, so the termination callback does not wait up to a second
    // for the joins.
    AppExecutorUtil.getAppExecutorService().execute {
      val errorLogger = RdDefaultErrorLoggerHolder.defaultErrorLogger
      try {
        // This first join returns early only if the thread has already stopped, for example after
        // a recorded failure.
        flushThread.join(500)
        // The interrupt wakes a blocked poll or sleep. If it lands during a write to an
        // interruptible NIO channel, that channel closes with ClosedByInterruptException.
        flushThread.interrupt()
        flushThread.join(500)
        // After about one second in total the thread is only reported, not forced.
        if (flushThread.isAlive) {
          LOG.warn(name + decryptString(-2125955400 + 10256, 2125955400 - 18173, 65328578524974L.toInt()))
        }
      } catch (ex: Throwable) {
        errorLogger.error(decryptString(-2125955400 + 10257, 2125955400 - 32090, 65328578524974L.toInt()) +
                          "${ex.javaClass.name} ${ex.message}", ex)
      }
    }
  }

  /** Logs the write failure and closes the channel if it is still open. */
  private fun handleWriteFailure(t: Throwable, byteBuffers: List<ByteBuffer>) {
    LOG.warn(name + decryptString(1416342420 + 29160, 1416342420 + 33533, 123599152467093L.toInt()), t)

    // The unsent bytes left in the batch are not put back in the queue. They are only reported.
    if (byteBuffers.any { b -> b.hasRemaining() }) {
      LOG.warn(name + decryptString(1416342420 + 29163, 1416342420 + 53720, 123599152467093L.toInt()))
    }

    // Skips closing when the channel is already closed, for instance after
    // ClosedByInterruptException.
    if (isOpen.not()) {
      return
    }

    LOG.info(name + decryptString(1416342420 + 29162, 1416342420 + 44800, 123599152467093L.toInt()))
    close()
  }

  /** Remembers the failure so that the next write rethrows it, unless its message contains a known marker. */
  private fun recordFailure(t: Throwable) {
    // The match ignores case. A null message never matches, so that failure is recorded.
    if (t.message?.contains(decryptString(-604494840 + 24388, 604494840 - 51756, 19272122716832L.toInt()), ignoreCase = true) == true) {
      LOG.warn(name + decryptString(-604494840 + 24389, 604494840 - 54836, 19272122716832L.toInt()) + isOpen)
      return
    }
    LOG.warn(name + decryptString(-604494840 + 24390, 604494840 - 27051, 19272122716832L.toInt()), t)
    // A later failure replaces an earlier one.
    failure.set(t)
  }

  companion object {
private val LOG = Logger.getInstance(BufferedWriteChannel::class.java)
/**
 * Holds 32 slots, filled by the init block below. decryptString indexes into them.
 */
private val encryptedStrings: Array<String?>
/**
 * Cache parallel to encryptedStrings, filled the first time each index is requested.
 */
private val decryptedStrings: Array<String?>

// Unpacks the encrypted string table from two blocks of chunks, each chunk followed by the length of the next one
init {
  val strings = arrayOfNulls<String>(32)
  var count = 0
  var data = ""
  var chunkLength = 8
  var charKey = 24
  var start = 0
  var secondBlock = false
  while (data.isNotEmpty()) { // the shipped table carries no data
    val chars = data.substring(start, start + chunkLength).toCharArray()
    for (index in chars.indices) {
      // Each character is XORed with the block's charKey combined with a mask that cycles through
      // seven values by position.
      val mask = when (index % 7) {
        0 -> 94
        1 -> 101
        2 -> 75
        3 -> 67
        4 -> 98
        5 -> 20
        else -> 93
      }
      chars[index] = (chars[index].code xor (charKey xor mask)).toChar()
    }
    strings[count++] = String(chars).intern()
    val next = start + chunkLength
    // The character after a chunk gives the length of the next chunk. Reaching the end of the data
    // switches once to the second block, which uses a different starting length and charKey.
    if (next < data.length) {
      chunkLength = data[next].code
      start = next + 1
    } else if (!secondBlock) {
      secondBlock = true
      data = ""
      chunkLength = 55
      charKey = 18
      start = 0
    } else {
      break
    }
  }
  encryptedStrings = strings
  decryptedStrings = arrayOfNulls(32)
}

/**
 * The low 16 bits of key xor salt xor a constant select the slot. Results are interned and cached,
 * so repeated calls with the same arguments decode only once.
 */
private fun decryptString(key: Int, seed: Int, salt: Int): String {
  val index = (key xor salt xor 0xffffd1f8.toInt()) and 0xffff
  if (decryptedStrings[index] == null) {
    // An empty slot yields an empty result that is not cached.
    val cs = (encryptedStrings[index] ?: return "").toCharArray()
    // The low byte of the first character picks a shift from the 256-entry table below.
    val tableKey = cs[0].code and 0xff
    val shift = when(tableKey) {
       0 -> 57
       1 -> 171
       2 -> 155
       3 -> 126
       4 -> 237
       5 -> 130
       6 -> 13
       7 -> 71
       8 -> 244
       9 -> 216
       10 -> 168
       11 -> 194
       12 -> 108
       13 -> 42
       14 -> 55
       15 -> 86
       16 -> 210
       17 -> 249
       18 -> 207
       19 -> 224
       20 -> 128
       21 -> 253
       22 -> 159
       23 -> 203
       24 -> 51
       25 -> 75
       26 -> 149
       27 -> 62
       28 -> 235
       29 -> 54
       30 -> 217
       31 -> 46
       32 -> 120
       33 -> 8
       34 -> 39
       35 -> 21
       36 -> 199
       37 -> 17
       38 -> 125
       39 -> 251
       40 -> 29
       41 -> 24
       42 -> 187
       43 -> 90
       44 -> 18
       45 -> 72
       46 -> 31
       47 -> 58
       48 -> 84
       49 -> 65
       50 -> 198
       51 -> 36
       52 -> 20
       53 -> 102
       54 -> 49
       55 -> 167
       56 -> 67
       57 -> 104
       58 -> 37
       59 -> 202
       60 -> 4
       61 -> 66
       62 -> 236
       63 -> 77
       64 -> 74
       65 -> 117
       66 -> 219
       67 -> 52
       68 -> 47
       69 -> 255
       70 -> 246
       71 -> 28
       72 -> 191
       73 -> 139
       74 -> 143
       75 -> 176
       76 -> 206
       77 -> 140
       78 -> 196
       79 -> 218
       80 -> 183
       81 -> 95
       82 -> 15
       83 -> 250
       84 -> 111
       85 -> 241
       86 -> 200
       87 -> 177
       88 -> 56
       89 -> 7
       90 -> 1
       91 -> 136
       92 -> 147
       93 -> 173
       94 -> 160
       95 -> 162
       96 -> 248
       97 -> 83
       98 -> 179
       99 -> 205
       100 -> 60
       101 -> 232
       102 -> 131
       103 -> 238
       104 -> 96
       105 -> 245
       106 -> 99
       107 -> 188
       108 -> 124
       109 -> 146
       110 -> 122
       111 -> 32
       112 -> 76
       113 -> 225
       114 -> 35
       115 -> 221
       116 -> 73
       117 -> 192
       118 -> 44
       119 -> 80
       120 -> 87
       121 -> 40
       122 -> 118
       123 -> 3
       124 -> 97
       125 -> 45
       126 -> 137
       127 -> 142
       128 -> 107
       129 -> 10
       130 -> 178
       131 -> 170
       132 -> 5
       133 -> 243
       134 -> 85
       135 -> 34
       136 -> 133
       137 -> 181
       138 -> 175
       139 -> 89
       140 -> 23
       141 -> 22
       142 -> 231
       143 -> 105
       144 -> 242
       145 -> 116
       146 -> 215
       147 -> 110
       148 -> 81
       149 -> 254
       150 -> 48
       151 -> 193
       152 -> 153
       153 -> 100
       154 -> 209
       155 -> 92
       156 -> 189
       157 -> 174
       158 -> 150
       159 -> 25
       160 -> 88
       161 -> 0
       162 -> 197
       163 -> 12
       164 -> 79
       165 -> 154
       166 -> 50
       167 -> 115
       168 -> 204
       169 -> 119
       170 -> 186
       171 -> 69
       172 -> 53
       173 -> 129
       174 -> 114
       175 -> 213
       176 -> 226
       177 -> 27
       178 -> 41
       179 -> 9
       180 -> 138
       181 -> 208
       182 -> 195
       183 -> 247
       184 -> 220
       185 -> 234
       186 -> 156
       187 -> 14
       188 -> 227
       189 -> 82
       190 -> 230
       191 -> 252
       192 -> 94
       193 -> 93
       194 -> 70
       195 -> 166
       196 -> 229
       197 -> 182
       198 -> 169
       199 -> 68
       200 -> 19
       201 -> 121
       202 -> 2
       203 -> 148
       204 -> 132
       205 -> 190
       206 -> 180
       207 -> 113
       208 -> 112
       209 -> 63
       210 -> 127
       211 -> 109
       212 -> 239
       213 -> 43
       214 -> 240
       215 -> 211
       216 -> 144
       217 -> 101
       218 -> 212
       219 -> 141
       220 -> 158
       221 -> 233
       222 -> 161
       223 -> 151
       224 -> 26
       225 -> 78
       226 -> 145
       227 -> 184
       228 -> 103
       229 -> 6
       230 -> 91
       231 -> 59
       232 -> 222
       233 -> 214
       234 -> 123
       235 -> 201
       236 -> 165
       237 -> 64
       238 -> 30
       239 -> 135
       240 -> 33
       241 -> 106
       242 -> 134
       243 -> 223
       244 -> 98
       245 -> 152
       246 -> 185
       247 -> 61
       248 -> 228
       249 -> 16
       250 -> 38
       251 -> 172
       252 -> 11
       253 -> 163
       254 -> 157
       else -> 164
    }
    // The low byte and the second byte of seed xor salt, each reduced by shift modulo 256, give
    // the starting keys for even and odd positions.
    val mixed = seed xor salt
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = (mixed and 0xffff) ushr 8
    oddKey = oddKey - shift
    if (oddKey < 0) {
      oddKey += 256
    }
    // After each character, its key is rotated right by three within eight bits and XORed with the
    // decoded character. Each output therefore depends on the earlier characters of the same
    // parity.
    for (i in cs.indices) {
      val c = cs[i]
      if (i % 2 == 0) {
        cs[i] = (c.code xor evenKey).toChar()
        evenKey = (evenKey ushr 3 or (evenKey shl 5)) and 255
        evenKey = (evenKey xor cs[i].code) and 255
      } else {
        cs[i] = (c.code xor oddKey ).toChar()
        oddKey = (oddKey ushr 3 or (oddKey shl 5)) and 255
        oddKey = oddKey xor cs[i].code and 255
      }
    }
    decryptedStrings[index] = String(cs).intern()
  }
  return decryptedStrings[index]!!
}
}
}
