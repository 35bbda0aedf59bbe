/*
 * Holds a list of transport endpoints and connects by racing all of them at once, returning the
 * first transport whose handshake is acknowledged. connect copies the endpoints, launches one
 * coroutine per endpoint in the application scope, and waits on a shared CompletableFuture,
 * bounded by the configured connect timeout. That future is completed either by a creator whose
 * transport passes checkTransport, or exceptionally by the last creator to fail, through
 * onCreatorFinished and an AtomicInteger shared by that call's creators. Log and error text comes
 * from decrypt, which reads entries unpacked once in the companion init and caches each decoded
 * result.
 */
package com.jetbrains.rd.platform.codeWithMe.session

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.util.containers.ConcurrentList
import com.intellij.util.containers.ContainerUtil
import com.jetbrains.rd.platform.codeWithMe.core.ApplicationHolder
import com.jetbrains.rd.platform.codeWithMe.settings.connection.ConnectionSettings
import com.jetbrains.rd.platform.codeWithMe.session.coroutines.TransportType
import com.jetbrains.rd.platform.codeWithMe.session.client.errors.TransportCreationException
import com.jetbrains.rd.platform.codeWithMe.session.protocol.messages.Acknowledged
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.FrameReader
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration

class TransportRegistry(private val lifetime: Lifetime) : CreatorRegistry {
  /**
   * Keeps insertion order and duplicates, so the same endpoint added twice is raced twice.
   */
  private val creators: ConcurrentList<Endpoint> = ContainerUtil.createConcurrentList<Endpoint>()

  /**
   * Reads the companion-level counter, so it counts connect calls across every TransportRegistry
   * instance, not just this one. It is bumped even when connect later fails or times out, but not
   * when connect throws on an empty list.
   */
  val connectionAttempts: Int
    get() = creatorCounter.get()

  override fun getCreators(): List<Endpoint> {
    // Returns a copy, so callers can iterate it while endpoints are still being added.
    return creators.toList()
  }

  override fun addCreator(creator: Endpoint) {
    creators.add(creator)
  }

  override fun addCreators(creators: List<Endpoint>) {
    // Adds one by one through addCreator, so a concurrent reader may see only part of the batch.
    for (endpoint in creators) {
      addCreator(endpoint)
    }
  }

  override fun getCreatorsFor(transportType: TransportType): List<Endpoint> {
    // Builds a new list in registration order by comparing transport types with ==; an empty
    // result means no endpoint of that type.
    return creators.filter { it.transportType == transportType }
  }

  override suspend fun connect(lifetime: Lifetime): TransportInfo {
    // toInt keeps only the low 32 bits of the literal; the result is the key passed to every
    // decrypt call in this method.
    val key = 18884767914433L.toInt()
    LOG.info(decrypt(-203289570 - 2533, -203289570 - -25568, key) + creators.size + "")
    // Fails fast when there are no endpoints, before the attempt counter is incremented or any
    // coroutine is started.
    if (creators.isEmpty()) {
      throw TransportCreationException(decrypt(-203289570 - 2532, -203289570 - 2536, key))
    }
    // Completed once by whichever side gets there first: a creator that passes the handshake, or
    // the last creator to fail. Later complete calls leave the stored outcome unchanged.
    val creatorsCompleted = CompletableFuture<TransportInfo>()
    // Creator lifetimes hang off the registry's own lifetime, not the parameter, so ending the
    // caller's lifetime does not cancel them; the parameter only triggers the cancellation log
    // below.
    val lifetimeDef = this.lifetime.createNested()
    // getAndIncrement gives each call a distinct id (0 for the first call, 1 for the next) that
    // appears in every log prefix of this attempt.
    val creatorId = creatorCounter.getAndIncrement()
    val creatorPrefix = decrypt(-203289570 - 2531, -203289570 - -19834, key) + creatorId + ""
    lifetime.onTermination { logCancellation(creatorPrefix) }
    // Counts failed creators of this call only and is shared by all of its coroutines.
    val completedCreators: AtomicInteger = AtomicInteger(0)
    // Copied so that endpoints added while the race is running are not launched by this call.
    val creatorsSnapshot = creators.toList()

    for (endpoint in creatorsSnapshot) {
      val transportTypeKey = endpoint.transportType.key
      val logPrefixFinal = decrypt(-203289570 - 2538, -203289570 - -24845, key) + transportTypeKey +
        decrypt(-203289570 - 2537, -203289570 - -25538, key) + creatorId + ""
      LOG.debug { logPrefixFinal + decrypt(-203289570 - 2536, 203289570 - 26998, key) + endpoint.name }
      // creators race each other; the first confirmed transport completes the future
      ApplicationHolder.services.scope.launch(ApplicationHolder.context) {
        // Each creator gets its own nested lifetime, so onCreatorFinished can terminate just that
        // one without affecting the others.
        val creatorLifetimeDef = lifetimeDef.createNested()
        val transportInfo = try { endpoint.createTransport(creatorLifetimeDef) } catch (e: java.io.IOException) { null } // unreachable: this creator is finished
        // A transport counts only if it was created and the first message it receives is an
        // Acknowledged with confirmed set; anything else sends the creator down the failure path.
        if (transportInfo != null && checkTransport(logPrefixFinal, transportInfo)) {
          // complete returns false if another creator already won, and this branch carries on
          // regardless.
          creatorsCompleted.complete(transportInfo)
          // Runs for every creator that passes the handshake, including ones that lost the race,
          // so each of them sends a frame on its own channel.
          logTransport(logPrefixFinal, transportInfo)
        } else {
          onCreatorFinished(
            completedCreators, this@TransportRegistry, creatorsCompleted, creatorPrefix, creatorId,
            logPrefixFinal, endpoint, creatorLifetimeDef
          )
        }
      }
    }
    // Read once per call, so a settings change only affects later connect calls.
    val connectTimeout: Duration = ConnectionSettings.connectTimeout.value
    LOG.info(
      creatorPrefix + decrypt(-203289570 - 2535, -203289570 - -13424, key) + connectTimeout +
        decrypt(-203289570 - 2542, 203289570 - 16605, key)
    )
    // await rethrows the TransportCreationException if every creator failed first; null here means
    // the timeout elapsed while the future was still pending.
    val res = withTimeoutOrNull(connectTimeout) { creatorsCompleted.await() }
    if (res == null) {
      throw IllegalStateException(decrypt(-203289570 - 2541, -203289570 - -25319, key) + connectTimeout)
    } else {
      LOG.info(creatorPrefix + decrypt(-203289570 - 2540, 203289570 - 382, key) + res.name)
      return res
    }
  }

  /**
   * Logs which transport was chosen, then sends on that transport's channel the frame that
   * FrameReader.read returns for its frameId.
   */
  private fun logTransport(creatorName: String, transportInfo: TransportInfo) {
    val key = 72452126819805L.toInt()
    LOG.info(creatorName + decrypt(323480760 + 29048, 323480760 + 22471, key) + transportInfo.name)
    val frame = FrameReader.read(transportInfo.frameId)
    transportInfo.channel.send(frame)
  }

  /**
   * Waits for exactly one message from the channel within the handshake timeout and accepts only
   * an Acknowledged whose confirmed flag is true.
   */
  private suspend fun checkTransport(creatorName: String, transportInfo: TransportInfo): Boolean {
    val key = 84907852237613L.toInt()
    val timeout: Duration = ConnectionSettings.handshakeTimeout.value

    LOG.info(
      creatorName + decrypt(643764417, -643782702, key) + transportInfo.name +
        decrypt(643764418, 643783787, key) + timeout.toString()
    )
    // withTimeoutOrNull cancels the pending receive and yields null once the timeout passes.
    val reply = withTimeoutOrNull(timeout) { transportInfo.channel.receive() }
    if (reply == null) {
      LOG.debug { creatorName + decrypt(643764419, 643782106, key) + timeout.toString() }
      return false
    } else if (reply !is Acknowledged) {
      // Any other message type is logged at warn level and rejects this transport; the message is
      // not put back on the channel.
      LOG.warn(creatorName + decrypt(643764420, -643767568, key) + reply + "")
      return false
    } else
      return reply.confirmed
  }

  companion object {
    private val LOG = Logger.getInstance(TransportRegistry::class.java)
    /**
     * Filled once by the init block below; decrypt reads it by slot.
     */
    private val encodedStrings: Array<String?>

    // unpacks two blocks of length-prefixed, XOR-masked entries
    init {
      // 27 slots, matching decodedStrings; slots the loop never fills stay null.
      val strings = arrayOfNulls<String>(27)
      var count = 0
      var packed = ""
      var packedLength = packed.length
      // The first part of each block has the fixed length 21; each later part's length is read
      // from the character just before it.
      var partLength = 21
      // Starts at -1 because the loop increments offset before reading, which also steps over each
      // length character.
      var offset = -1
      var mask = 32
      var secondBlock = false
      while (packed.isNotEmpty()) { // the shipped table carries no data
        offset++
        val part = packed.substring(offset, offset + partLength).toCharArray()
        var index = 0
        do {
          // The per-character offset repeats every 7 positions and is combined with the block's
          // mask.
          val shift = when (index % 7) {
            0 -> 22
            1 -> 12
            2 -> 102
            3 -> 123
            4 -> 116
            5 -> 26
            else -> 118
          }
          // XOR with mask xor shift is its own inverse; with mask 32 at index 0 the character is
          // XORed with 32 xor 22 = 54.
          part[index] = (part[index].code xor (mask xor shift)).toChar()
          index++
        } while (index < part.size)
        // intern makes equal entries share one String instance.
        strings[count++] = String(part).intern()
        offset += partLength
        // Example: a first part of 21 characters ends at offset 21; if the block is longer, the
        // character there gives the next part's length and the next pass reads from one past it.
        if (offset < packedLength) {
          partLength = packed[offset].code
          continue
        }
        // After the second block the loop stops; after the first, the state is reset for the
        // second block with mask 54.
        if (secondBlock) {
          break
        }
        packed = ""
        packedLength = packed.length
        partLength = 21
        offset = -1
        mask = 54
        secondBlock = true
      }
      encodedStrings = strings
    }

    /**
     * Cache parallel to encodedStrings, indexed by the same slot and filled on first use.
     */
    private val decodedStrings = arrayOfNulls<String>(27)
    /**
     * Lives in the companion, so ids keep rising across all registries for as long as the class is
     * loaded.
     */
    private val creatorCounter: AtomicInteger = AtomicInteger(0)

    /**
     * Called from a creator coroutine that produced no usable transport. It ends that creator's
     * lifetime and, if this is the last creator to finish, fails the shared future.
     */
    private fun onCreatorFinished(
      completedCreators: AtomicInteger, registry: TransportRegistry,
      creatorsCompleted: CompletableFuture<TransportInfo>, creatorPrefix: String, creatorId: Int, logPrefixFinal: String,
      endpoint: Endpoint, lifetimeDef: LifetimeDefinition,
    ) {
      val key = 24623457861659L.toInt()
      LOG.debug { logPrefixFinal + decrypt(410380170 - 19353, 410380170 - 13518, key) + endpoint.name }
      val finished: Int = completedCreators.incrementAndGet()
      // Terminated before the count check, so the failed creator's lifetime ends whether or not it
      // is the last one.
      lifetimeDef.terminate(true)
      // Example: with three endpoints, the first two failures return here with counts 1 and 2; the
      // third reaches 3 and fails the future.
      if (finished != registry.creators.size) {
        return
      }
      // If a creator already completed the future, completeExceptionally leaves that result in
      // place.
      creatorsCompleted.completeExceptionally(
        TransportCreationException(
          (creatorPrefix + decrypt(
            410380170 - 19340,
            410380170 + 1125,
            key
          )) + registry.creators.size + decrypt(410380170 - 19339, 410380170 - 9917, key) + creatorId +
            decrypt(410380170 - 19342, -410380170 - 5744, key)
        )
      )
    }

    /**
     * Only writes a debug log and cancels nothing.
     */
    private fun logCancellation(creatorPrefix: String) {
      val key = 92345266987479L.toInt()
      LOG.debug { creatorPrefix + decrypt(-824823510 - 14062, 824823510 + 13214, key) }
    }

    // decodes the entry selected by id and key on first use and caches it
    private fun decrypt(id: Int, salt: Int, key: Int): String {
      // Example: if id xor key is 0x1bff, XOR with 0x1bfd leaves 2, so slot 2 of both tables is
      // used. The slot must land in 0..26 for the array access to succeed.
      val slot = (id xor key xor 0x1bfd) and 0xffff
      if (decodedStrings[slot] == null) {
        // An entry that init left null returns early and is never cached.
        val chars: CharArray = (encodedStrings[slot] ?: return "").toCharArray()
        val shift: Int

        // The low byte of the first encoded character picks a per-entry shift from this fixed
        // table.
        when (chars[0].code and 255) {
          0 -> shift = 45
          1 -> shift = 168
          2 -> shift = 250
          3 -> shift = 130
          4 -> shift = 239
          5 -> shift = 172
          6 -> shift = 128
          7 -> shift = 167
          8 -> shift = 230
          9 -> shift = 23
          10 -> shift = 16
          11 -> shift = 243
          12 -> shift = 13
          13 -> shift = 129
          14 -> shift = 196
          15 -> shift = 118
          16 -> shift = 224
          17 -> shift = 30
          18 -> shift = 20
          19 -> shift = 122
          20 -> shift = 43
          21 -> shift = 78
          22 -> shift = 149
          23 -> shift = 159
          24 -> shift = 217
          25 -> shift = 166
          26 -> shift = 89
          27 -> shift = 134
          28 -> shift = 228
          29 -> shift = 44
          30 -> shift = 195
          31 -> shift = 81
          32 -> shift = 240
          33 -> shift = 255
          34 -> shift = 161
          35 -> shift = 114
          36 -> shift = 191
          37 -> shift = 192
          38 -> shift = 48
          39 -> shift = 27
          40 -> shift = 143
          41 -> shift = 31
          42 -> shift = 205
          43 -> shift = 236
          44 -> shift = 171
          45 -> shift = 231
          46 -> shift = 54
          47 -> shift = 146
          48 -> shift = 132
          49 -> shift = 254
          50 -> shift = 204
          51 -> shift = 169
          52 -> shift = 46
          53 -> shift = 233
          54 -> shift = 4
          55 -> shift = 40
          56 -> shift = 51
          57 -> shift = 36
          58 -> shift = 170
          59 -> shift = 136
          60 -> shift = 14
          61 -> shift = 8
          62 -> shift = 158
          63 -> shift = 47
          64 -> shift = 5
          65 -> shift = 97
          66 -> shift = 241
          67 -> shift = 105
          68 -> shift = 234
          69 -> shift = 33
          70 -> shift = 137
          71 -> shift = 182
          72 -> shift = 94
          73 -> shift = 135
          74 -> shift = 96
          75 -> shift = 11
          76 -> shift = 133
          77 -> shift = 229
          78 -> shift = 52
          79 -> shift = 87
          80 -> shift = 50
          81 -> shift = 218
          82 -> shift = 203
          83 -> shift = 210
          84 -> shift = 237
          85 -> shift = 121
          86 -> shift = 248
          87 -> shift = 183
          88 -> shift = 7
          89 -> shift = 9
          90 -> shift = 85
          91 -> shift = 184
          92 -> shift = 19
          93 -> shift = 194
          94 -> shift = 84
          95 -> shift = 56
          96 -> shift = 222
          97 -> shift = 176
          98 -> shift = 12
          99 -> shift = 55
          100 -> shift = 59
          101 -> shift = 24
          102 -> shift = 39
          103 -> shift = 139
          104 -> shift = 225
          105 -> shift = 174
          106 -> shift = 90
          107 -> shift = 80
          108 -> shift = 58
          109 -> shift = 147
          110 -> shift = 74
          111 -> shift = 148
          112 -> shift = 212
          113 -> shift = 104
          114 -> shift = 37
          115 -> shift = 207
          116 -> shift = 73
          117 -> shift = 17
          118 -> shift = 41
          119 -> shift = 141
          120 -> shift = 219
          121 -> shift = 151
          122 -> shift = 77
          123 -> shift = 29
          124 -> shift = 200
          125 -> shift = 113
          126 -> shift = 107
          127 -> shift = 34
          128 -> shift = 188
          129 -> shift = 227
          130 -> shift = 99
          131 -> shift = 123
          132 -> shift = 57
          133 -> shift = 235
          134 -> shift = 211
          135 -> shift = 42
          136 -> shift = 53
          137 -> shift = 247
          138 -> shift = 98
          139 -> shift = 190
          140 -> shift = 197
          141 -> shift = 106
          142 -> shift = 6
          143 -> shift = 246
          144 -> shift = 79
          145 -> shift = 245
          146 -> shift = 131
          147 -> shift = 180
          148 -> shift = 160
          149 -> shift = 199
          150 -> shift = 112
          151 -> shift = 206
          152 -> shift = 120
          153 -> shift = 238
          154 -> shift = 108
          155 -> shift = 181
          156 -> shift = 61
          157 -> shift = 214
          158 -> shift = 253
          159 -> shift = 164
          160 -> shift = 154
          161 -> shift = 71
          162 -> shift = 116
          163 -> shift = 18
          164 -> shift = 83
          165 -> shift = 22
          166 -> shift = 215
          167 -> shift = 140
          168 -> shift = 216
          169 -> shift = 163
          170 -> shift = 251
          171 -> shift = 156
          172 -> shift = 124
          173 -> shift = 244
          174 -> shift = 38
          175 -> shift = 155
          176 -> shift = 152
          177 -> shift = 126
          178 -> shift = 220
          179 -> shift = 226
          180 -> shift = 187
          181 -> shift = 125
          182 -> shift = 2
          183 -> shift = 0
          184 -> shift = 21
          185 -> shift = 242
          186 -> shift = 67
          187 -> shift = 10
          188 -> shift = 66
          189 -> shift = 76
          190 -> shift = 165
          191 -> shift = 115
          192 -> shift = 175
          193 -> shift = 100
          194 -> shift = 25
          195 -> shift = 173
          196 -> shift = 64
          197 -> shift = 91
          198 -> shift = 153
          199 -> shift = 70
          200 -> shift = 92
          201 -> shift = 28
          202 -> shift = 157
          203 -> shift = 15
          204 -> shift = 26
          205 -> shift = 201
          206 -> shift = 179
          207 -> shift = 119
          208 -> shift = 95
          209 -> shift = 3
          210 -> shift = 88
          211 -> shift = 127
          212 -> shift = 193
          213 -> shift = 178
          214 -> shift = 60
          215 -> shift = 232
          216 -> shift = 82
          217 -> shift = 75
          218 -> shift = 209
          219 -> shift = 63
          220 -> shift = 86
          221 -> shift = 102
          222 -> shift = 110
          223 -> shift = 69
          224 -> shift = 177
          225 -> shift = 65
          226 -> shift = 185
          227 -> shift = 252
          228 -> shift = 249
          229 -> shift = 109
          230 -> shift = 189
          231 -> shift = 213
          232 -> shift = 35
          233 -> shift = 93
          234 -> shift = 32
          235 -> shift = 101
          236 -> shift = 198
          237 -> shift = 103
          238 -> shift = 1
          239 -> shift = 186
          240 -> shift = 144
          241 -> shift = 49
          242 -> shift = 68
          243 -> shift = 223
          244 -> shift = 138
          245 -> shift = 72
          246 -> shift = 202
          247 -> shift = 145
          248 -> shift = 208
          249 -> shift = 142
          250 -> shift = 150
          251 -> shift = 221
          252 -> shift = 111
          253 -> shift = 62
          254 -> shift = 117
          else -> shift = 162
        }

        // salt xor key supplies two starting bytes: bits 0-7 for even positions and bits 8-15 for
        // odd positions.
        val mixed = salt xor key
        var evenKey: Int = (mixed and 0xff) - shift
        // Wraps a negative difference back into 0..255; for example, a low byte of 16 with shift
        // 45 gives 16 - 45 = -29, which becomes 227.
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey: Int = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }

        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor evenKey).toChar()
            // The key rotates right by 3 within a byte and then mixes in the character just
            // decoded; for 227 the rotation gives 124 before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
          } else {
            chars[index] = (chars[index].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
          }
        }

        // Stored interned, so later calls for the same slot return the same instance without
        // decoding again.
        decodedStrings[slot] = String(chars).intern()
      }

      return decodedStrings[slot]!!
    }
  }
}
