/*
 * Finds the mapped address that STUN servers see for a local datagram socket by sending binding
 * requests and reading the address from their replies. getStunnedAddress starts one
 * maintainStunServerConnection per server under a nested lifetime, takes the first future that
 * completes, and bounds the wait with a timeout. Each connection runs a daemon thread that resends
 * one pre-encoded request every pingDelay, while addStunPacketsHandler decodes replies from that
 * server and completes the connection's future. Terminating the nested lifetime ends the send
 * loops and joins their threads. Log text comes from a string table that decryptString decodes on
 * first use and caches per slot.
 */
package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.text.Formats
import com.jetbrains.codeWithMe.model.ReflectionHelper
import com.jetbrains.rd.platform.codeWithMe.network.IDatagramSocketWrapper
import com.jetbrains.rd.platform.codeWithMe.network.turn.attribute.TurnAttributeCollector
import com.jetbrains.rd.platform.codeWithMe.network.turn.message.request.TurnRequestCreator
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.time.withTimeout
import org.ice4j.StunException
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.AttributeFactory
import org.ice4j.attribute.MappedAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.stack.StunStack

/**
 * Sends STUN binding requests to STUN servers over a given socket and reports the mapped address
 * the servers see for that socket.
 */
object StunConnector {

  /**
   * Source table of 36 slots filled by the init block; decryptString reads a slot here only when
   * its cache slot is still null.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Per-slot cache of decoded strings, same size and indexing as encryptedStrings, so each slot is
   * decoded at most once.
   */
  private val decryptedStrings: Array<String?>

  // Unpacks the string table used by [decryptString].
  init {
    val strings = arrayOfNulls<String>(36)
    var count = 0
    var data = ""
    var dataLength = "".length
    var segmentLength = 8
    var position = -1
    var xorKey = 45
    var lastPass = false
    // The loop consumes the current data block in segments whose lengths are read from the block
    // itself; after the first block it switches to a second block with its own key and starting
    // segment length, and it stops when that second block is exhausted.
    while (data.isNotEmpty()) { // the shipped table carries no data
      // Moves past the length character that precedes each segment; starting at -1 makes the first
      // segment begin at index 0.
      position++
      val chars = data.substring(position, position + segmentLength).toCharArray()
      var j = 0
      do {
        // The mask cycles through seven values by character position and is combined with the
        // block's xorKey, so equal characters at different positions decode differently.
        val mask = when (j % 7) {
          0 -> 83
          1 -> 49
          2 -> 72
          3 -> 51
          4 -> 123
          5 -> 110
          else -> 32
        }
        chars[j] = (chars[j].code xor (xorKey xor mask)).toChar()
        j++
      } while (j < chars.size)
      // Stores the decoded segment in the next free slot; count is not checked against the array
      // size of 36.
      strings[count++] = String(chars).intern()
      position += segmentLength
      // If characters remain, the character right after the segment holds the length of the next
      // one.
      if (position < dataLength) {
        segmentLength = data[position].code
        continue
      }
      // Reached when a block is exhausted; lastPass marks that the second block has already been
      // read, so this ends the loop.
      if (lastPass) {
        break
      }
      // Resets the reading state for the second block, with a new segment length, position and
      // key.
      data = ""
      dataLength = "".length
      segmentLength = 9
      position = -1
      xorKey = 112
      lastPass = true
    }
    encryptedStrings = strings
    decryptedStrings = arrayOfNulls(36)
  }

  private val logger = Logger.getInstance(StunConnector::class.java)

  /**
   * Used only as the argument when encoding the binding request.
   */
  private val stunStack = StunStack()

  /**
   * Starts a daemon [Thread] that periodically sends STUN binding requests to [stunTurnUrl] while [lifetime] is alive,
   * and listens for the replies carrying our mapped address.
   *
   * @param lifetime of the UDP session
   * @param pingDelay pause between two consecutive binding requests
   * @return the future that completes with the mapped address once the server has responded
   */
  fun maintainStunServerConnection(lifetime: Lifetime,
                                   socket: IDatagramSocketWrapper,
                                   stunTurnUrl: StunTurnUrl,
                                   pingDelay: Duration = Duration.ofSeconds(1)
  ): CompletableFuture<InetSocketAddress> {
    // toInt keeps only the low 32 bits of the long literal; the result is the key passed to
    // decryptString for the thread name.
    val stringKey = 39537109259974L.toInt()
    // Completed only by the reply handler; CompletableFuture.complete takes effect once, so later
    // replies do not change the result.
    val result = CompletableFuture<InetSocketAddress>()
    val socketAddress = socket.getLocalAddress()
    // The local address is appended so each socket's sender thread can be told apart in thread
    // dumps and log lines.
    val threadName = decryptString(-1935294129, -1935292792, stringKey) + socketAddress
    // Daemon, so a sender still looping does not keep the JVM alive.
    val thread = kotlin.concurrent.thread(
      isDaemon = true,
      name = threadName
    ) {
      val threadStringKey = 57830655746626L.toInt()
      try {
        logger.info(decryptString(1078916548, -1078896800, threadStringKey) + stunTurnUrl)

        // Resolved once per thread; a resolution failure reaches the Throwable catch below, and
        // the future is then left incomplete.
        val stunServerAddress = InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)

        // Returns before registering the handler if the lifetime already ended while the thread
        // was starting, so nothing is left subscribed.
        if (lifetime.isNotAlive) {
          logger.debug(threadName + decryptString(1078916547, 1078913005, threadStringKey))
          return@thread
        }

        // The handler is registered before the first send so that an early reply is not missed.
        addStunPacketsHandler(lifetime, socket, stunTurnUrl) { inetAddress: InetSocketAddress ->
          result.complete(inetAddress)
        }

        // The request is built and encoded once, outside the loop, and the same bytes are sent on
        // every iteration.
        val encodedRequest = TurnRequestCreator.create(decryptString(1078916546, 1078898292, threadStringKey)) {
          MessageFactory.createBindingRequest().apply {
            putAttribute(AttributeFactory.createChangeRequestAttribute())
          }
        }.encode(stunStack)

        // Thread.interrupted() also clears the interrupt flag; an interrupt during sleep surfaces
        // instead as InterruptedException, caught below.
        while (lifetime.isAlive && !Thread.interrupted()) {
          if (logger.isTraceEnabled) {
            logger.trace(decryptString(1078916545, -1078910462, threadStringKey) + stunTurnUrl.protocol.name +
                         decryptString(1078916544, 1078909604, threadStringKey) + socket.getLocalAddress() +
                         decryptString(1078916575, -1078887392, threadStringKey) + stunServerAddress)
          }

          // A failed send is only logged, so one transient error does not stop later pings.
          try {
            socket.send(encodedRequest, stunServerAddress)
          }
          catch (t: Throwable) {
            logger.debug(decryptString(1078916574, 1078909076, threadStringKey) + stunTurnUrl.protocol.name +
                         decryptString(1078916573, -1078901421, threadStringKey) + socket.getLocalAddress() +
                         decryptString(1078916572, 1078904631, threadStringKey) + stunServerAddress +
                         decryptString(1078916571, -1078913588, threadStringKey) + t.message, t)
          }
          // Example: with the default of one second, about one request per second is sent until
          // the lifetime ends or the thread is interrupted.
          Thread.sleep(pingDelay.toMillis())
        }
      }
      catch (ie: InterruptedException) {
        // Interruption is an expected way to stop the loop, so it is logged only at trace level.
        if (logger.isTraceEnabled) {
          logger.trace(threadName + decryptString(1078916570, 1078906964, threadStringKey))
        }
      }
      catch (t: Throwable) {
        logger.error(threadName + decryptString(1078916569, -1078916935, threadStringKey) + t.message, t)
      }
    }

    // When the lifetime terminates, the sender thread is joined, so callers that end the lifetime
    // wait for it to stop.
    lifetime.onTermination {
      ThreadUtil.gracefullyJoinThread(thread)
    }

    return result
  }

  /**
   * Returns the first mapped address reported by any of servers, or null on timeout, on failure,
   * or when none answers in time. With an empty servers list, allOf completes at once without
   * error, so nothing completes firstRespondedServerFuture and the call returns null only after
   * the full timeout.
   */
  suspend fun getStunnedAddress(lifetime: Lifetime,
                                servers: List<StunTurnUrl>,
                                socket: IDatagramSocketWrapper,
                                timeout: Duration = Duration.ofSeconds(4)): InetSocketAddress? {
    val stringKey = 70258061371903L.toInt()
    // Shared by all servers; the first successful reply wins and later complete calls are ignored.
    val firstRespondedServerFuture = CompletableFuture<InetSocketAddress?>()

    // the start time is read through a reflectively resolved method
    val startTimeArguments = ReflectionHelper.invocationArguments()
    // The result of this reflectively resolved method is subtracted from the later reading in each
    // completion callback to give the logged elapsed figure; a failure inside it is rethrown
    // unwrapped.
    val startTimeMethod = ReflectionHelper.resolveMethod(7509353029238559244L, 70258061371903L)
    val getStunnedAddressStartTime = try {
      startTimeMethod.invoke(null, *startTimeArguments) as Long
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }

    // All connections share this nested lifetime, so terminating it in finally stops every sender
    // and packet subscription at once, whichever server answered.
    val definition = lifetime.createNested()
    try {
      val nestedLifetime = definition.lifetime
      val futures = servers.map { stunServer: StunTurnUrl ->
        if (logger.isDebugEnabled) {
          logger.debug(decryptString(-986317193, -986324220, stringKey) + stunServer)
        }
        // Each element of futures is the future derived from whenComplete, so an exception thrown
        // inside the callback makes that element exceptional.
        maintainStunServerConnection(nestedLifetime, socket, stunServer)
          .whenComplete { stunnedAddress: InetSocketAddress?, throwable: Throwable? ->
            val completionStringKey = 91399733544484L.toInt()
            if (logger.isTraceEnabled) {
              logger.trace(decryptString(1465455038, 1465471387, completionStringKey) + stunnedAddress)
            }

            // An exceptional completion is logged and does not touch the shared future; the shared
            // future can still complete from another server.
            if (throwable != null) {
              logger.error(decryptString(1465455025, 1465478402, completionStringKey) + stunServer, throwable)
            }
            else {
              val nowArguments = ReflectionHelper.invocationArguments()
              val nowMethod = ReflectionHelper.resolveMethod(-8651986571527422505L, 91399733544484L)
              val now = try {
                nowMethod.invoke(null, *nowArguments) as Long
              }
              catch (e: InvocationTargetException) {
                throw e.targetException
              }
              logger.info(decryptString(1465455024, 1465483197, completionStringKey) + stunnedAddress +
                          decryptString(1465455027, 1465476164, completionStringKey) + stunServer +
                          decryptString(1465455026, 1465478877, completionStringKey) + (now - getStunnedAddressStartTime) +
                          decryptString(1465455029, -1465456356, completionStringKey))
              // Only this branch supplies a non-null address to the caller.
              firstRespondedServerFuture.complete(stunnedAddress)
            }
          }
      }

      // allOf completes only after every server's future has completed, and it completes
      // exceptionally if any of them did.
      val combinedFuture =
        CompletableFuture.allOf(*futures.toTypedArray())
      combinedFuture.whenComplete { _, throwable ->
        if (throwable != null) {
          // Ends the wait with null when all servers have finished and at least one failed, but
          // only if no address was stored earlier.
          firstRespondedServerFuture.complete(null)
        }
      }

      // withTimeout bounds the wait on firstRespondedServerFuture; on expiry its
      // TimeoutCancellationException is turned into a null result instead of propagating.
      val stunnedAddress = try {
        withTimeout(timeout, StunConnectorGetStunnedAddressStunnedAddressClosure2x1(firstRespondedServerFuture))
      }
      catch (e: TimeoutCancellationException) {
        logger.info(decryptString(-986317196, -986328335, stringKey) + Formats.formatDuration(timeout))
        null
      }
      if (stunnedAddress == null) {
        logger.info(decryptString(-986317195, -986347790, stringKey) + servers)
      }
      return stunnedAddress
    }
    finally {
      // Runs on every exit path, including a timeout or an exception, so no sender thread outlives
      // the call.
      definition.terminate()
    }
  }

  /**
   * Listens for the STUN server's replies on [socketWrapper] and passes the mapped address of each reply to [handler].
   */
  private fun addStunPacketsHandler(lifetime: Lifetime,
                                    socketWrapper: IDatagramSocketWrapper,
                                    stunTurnUrl: StunTurnUrl,
                                    handler: (InetSocketAddress) -> Unit) {
    // Captured by the packet lambda and shared across all replies for this subscription, so only
    // the first reply is logged at info level.
    var loggedMappedAddress = false
    // Only packets from the server's resolved address reach this lambda, and the subscription
    // lasts as long as lifetime.
    socketWrapper.adviseOnSpecificAddressPackets(
      lifetime,
      InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)
    ) { packetBytes: ByteArray ->
      val stringKey = 112218362564274L.toInt()
      // A packet that does not decode as a STUN message is logged and dropped, and the
      // subscription keeps listening.
      val message = try {
        Message.decode(packetBytes, 0, packetBytes.size)
      } catch (se: StunException) {
        logger.warn(decryptString(542955809, 542951719, stringKey), se)
        return@adviseOnSpecificAddressPackets
      }

      // Prefers the plain MAPPED_ADDRESS attribute and falls back to
      // TurnAttributeCollector.getMappedAddress when the attribute is absent or of another type.
      val mappedAddress = (message.getAttribute(Attribute.MAPPED_ADDRESS) as? MappedAddressAttribute)
                            ?.address
                          ?: TurnAttributeCollector.getMappedAddress(message)
      val socketAddress = InetSocketAddress(mappedAddress.address, mappedAddress.port)

      if (!loggedMappedAddress) {
        logger.info(decryptString(542955806, 542956411, stringKey) + stunTurnUrl.protocol.name +
                    decryptString(542955805, -542947834, stringKey) + socketAddress)
        loggedMappedAddress = true
      } else {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(542955808, 542947513, stringKey) + stunTurnUrl.protocol.name +
                       decryptString(542955807, 542945344, stringKey) + socketAddress)
        }
      }

      // Called for every decoded reply, not only the first; the caller's future ignores calls
      // after the first.
      handler(socketAddress)
    }
  }

  // Decodes and caches the table string at the slot derived from [index] and [key].
  private fun decryptString(index: Int, seed: Int, key: Int): String {
    // Example: if index xor key xor the constant ends in 0x00001234, the slot is 0x1234. Masking
    // keeps only the low 16 bits, and the array holds 36 slots.
    val slot = (index xor key xor 0xffff978d.toInt()) and 0xffff
    val cached = decryptedStrings[slot]
    if (cached != null) {
      return cached
    }
    // An empty table slot yields an empty string, and that result is not cached.
    val chars = (encryptedStrings[slot] ?: return "").toCharArray()
    // The shift comes from a 256-entry lookup on the low byte of the first stored character, so
    // strings that start differently derive different keys from the same seed and key.
    val shift = when (chars[0].code and 0xff) {
      0 -> 227
      1 -> 68
      2 -> 115
      3 -> 245
      4 -> 83
      5 -> 193
      6 -> 117
      7 -> 172
      8 -> 22
      9 -> 44
      10 -> 92
      11 -> 58
      12 -> 85
      13 -> 11
      14 -> 39
      15 -> 53
      16 -> 137
      17 -> 153
      18 -> 199
      19 -> 96
      20 -> 249
      21 -> 120
      22 -> 145
      23 -> 47
      24 -> 183
      25 -> 29
      26 -> 209
      27 -> 221
      28 -> 130
      29 -> 90
      30 -> 119
      31 -> 107
      32 -> 88
      33 -> 69
      34 -> 253
      35 -> 151
      36 -> 186
      37 -> 20
      38 -> 129
      39 -> 57
      40 -> 50
      41 -> 108
      42 -> 30
      43 -> 196
      44 -> 114
      45 -> 152
      46 -> 112
      47 -> 61
      48 -> 247
      49 -> 105
      50 -> 204
      51 -> 157
      52 -> 233
      53 -> 134
      54 -> 94
      55 -> 179
      56 -> 251
      57 -> 111
      58 -> 97
      59 -> 42
      60 -> 182
      61 -> 207
      62 -> 89
      63 -> 110
      64 -> 243
      65 -> 32
      66 -> 66
      67 -> 10
      68 -> 175
      69 -> 161
      70 -> 33
      71 -> 197
      72 -> 31
      73 -> 138
      74 -> 65
      75 -> 6
      76 -> 238
      77 -> 194
      78 -> 201
      79 -> 141
      80 -> 191
      81 -> 165
      82 -> 95
      83 -> 63
      84 -> 103
      85 -> 93
      86 -> 104
      87 -> 48
      88 -> 23
      89 -> 116
      90 -> 192
      91 -> 26
      92 -> 62
      93 -> 133
      94 -> 150
      95 -> 71
      96 -> 75
      97 -> 166
      98 -> 255
      99 -> 78
      100 -> 223
      101 -> 98
      102 -> 15
      103 -> 127
      104 -> 147
      105 -> 64
      106 -> 38
      107 -> 234
      108 -> 244
      109 -> 229
      110 -> 208
      111 -> 24
      112 -> 155
      113 -> 231
      114 -> 100
      115 -> 158
      116 -> 49
      117 -> 106
      118 -> 142
      119 -> 213
      120 -> 250
      121 -> 174
      122 -> 12
      123 -> 59
      124 -> 102
      125 -> 40
      126 -> 173
      127 -> 195
      128 -> 55
      129 -> 190
      130 -> 14
      131 -> 159
      132 -> 56
      133 -> 162
      134 -> 164
      135 -> 177
      136 -> 41
      137 -> 77
      138 -> 34
      139 -> 226
      140 -> 160
      141 -> 217
      142 -> 3
      143 -> 200
      144 -> 109
      145 -> 178
      146 -> 220
      147 -> 184
      148 -> 252
      149 -> 225
      150 -> 60
      151 -> 171
      152 -> 37
      153 -> 0
      154 -> 228
      155 -> 18
      156 -> 224
      157 -> 45
      158 -> 202
      159 -> 87
      160 -> 43
      161 -> 215
      162 -> 168
      163 -> 128
      164 -> 101
      165 -> 21
      166 -> 46
      167 -> 136
      168 -> 170
      169 -> 124
      170 -> 181
      171 -> 91
      172 -> 203
      173 -> 163
      174 -> 2
      175 -> 73
      176 -> 118
      177 -> 242
      178 -> 235
      179 -> 180
      180 -> 99
      181 -> 67
      182 -> 74
      183 -> 16
      184 -> 80
      185 -> 169
      186 -> 72
      187 -> 146
      188 -> 25
      189 -> 113
      190 -> 84
      191 -> 5
      192 -> 126
      193 -> 19
      194 -> 187
      195 -> 236
      196 -> 86
      197 -> 212
      198 -> 27
      199 -> 123
      200 -> 214
      201 -> 1
      202 -> 36
      203 -> 35
      204 -> 122
      205 -> 81
      206 -> 7
      207 -> 132
      208 -> 8
      209 -> 125
      210 -> 219
      211 -> 237
      212 -> 9
      213 -> 4
      214 -> 121
      215 -> 240
      216 -> 76
      217 -> 198
      218 -> 131
      219 -> 239
      220 -> 167
      221 -> 148
      222 -> 17
      223 -> 189
      224 -> 176
      225 -> 54
      226 -> 241
      227 -> 222
      228 -> 211
      229 -> 254
      230 -> 144
      231 -> 206
      232 -> 216
      233 -> 149
      234 -> 70
      235 -> 79
      236 -> 139
      237 -> 156
      238 -> 218
      239 -> 230
      240 -> 135
      241 -> 51
      242 -> 188
      243 -> 28
      244 -> 140
      245 -> 154
      246 -> 82
      247 -> 13
      248 -> 248
      249 -> 143
      250 -> 210
      251 -> 205
      252 -> 246
      253 -> 52
      254 -> 232
      else -> 185
    }
    // Two starting keys come from seed xor key: the low byte drives even positions and the second
    // byte drives odd ones, each reduced by shift and wrapped into 0..255. Example: mixed 0x1234
    // with shift 0x20 gives evenKey 0x34 - 0x20 = 0x14 and oddKey 0x12 - 0x20 = -14, wrapped to
    // 242.
    val mixed = seed xor key
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) {
      oddKey += 256
    }
    // Decodes each character with the key for its parity, then rotates that key right by three
    // bits within 8 bits and xors in the decoded character, so each key depends on all earlier
    // characters of the same parity.
    for (j in chars.indices) {
      if (j % 2 == 0) {
        chars[j] = (chars[j].code xor evenKey).toChar()
        evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
      }
      else {
        chars[j] = (chars[j].code xor oddKey).toChar()
        oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
      }
    }
    // Interning and caching let later calls for the same slot return this instance without
    // decoding again.
    val decoded = String(chars).intern()
    decryptedStrings[slot] = decoded
    return decoded
  }
}
