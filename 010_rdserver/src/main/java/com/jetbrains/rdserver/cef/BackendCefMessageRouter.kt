/*
 * Routes browser queries that arrive as model objects to a chain of CefMessageRouterHandler
 * instances. Handlers are tried in list order until one accepts; the call then suspends until that
 * handler's callback completes and turns the result, or a cancellation, into a model response.
 * Handlers live in a copy-on-write list, so handleQuery can iterate while handlers are added or
 * removed. The callback of each accepted query is tracked per handler in pendingQueries, which
 * lets removeHandler and cancelPending cancel queries that are still waiting. Log and cancel texts
 * come from decodeString, which unmasks entries of a table built once in the companion initializer
 * and caches each result.
 */
package com.jetbrains.rdserver.cef

import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.containers.MultiMap
import com.jetbrains.rd.ide.model.RdCefQuery
import com.jetbrains.rd.ide.model.RdCefQueryFailure
import com.jetbrains.rd.ide.model.RdCefQueryResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import org.cef.browser.CefBrowser
import org.cef.browser.CefMessageRouter
import org.cef.handler.CefMessageRouterHandler

private val LOG = Logger.getInstance(BackendCefMessageRouter::class.java)

class BackendCefMessageRouter(config: CefMessageRouter.CefMessageRouterConfig?) : CefMessageRouter(config) {
  // Order matters: handleQuery offers each query to handlers front to back, and addHandler with
  // first=true puts a handler ahead of all others. The list may hold the same handler more than
  // once.
  private val handlers: MutableList<CefMessageRouterHandler> = CopyOnWriteArrayList()
  // Each key holds callbacks of queries its handler accepted that have not finished yet; every
  // read and write of this map happens inside synchronized(pendingQueries).
  private val pendingQueries: MultiMap<CefMessageRouterHandler, CompletableCefQueryCallback> = MultiMap()

  // Handlers and pending queries are left untouched here; disposal releases nothing.
  override fun dispose() {
    // Do nothing
  }

  override fun addHandler(handler: CefMessageRouterHandler, first: Boolean): Boolean {
    if (first) {
      handlers.add(0, handler)
    }
    else {
      handlers.add(handler)
    }
    // Success is reported even for a handler already in the list, since the list accepts
    // duplicates.
    return true
  }

  override fun removeHandler(handler: CefMessageRouterHandler): Boolean {
    // Only the first occurrence is removed, so a handler added twice keeps receiving queries
    // through its remaining entry.
    val removed = handlers.remove(handler)
    if (removed) {
      synchronized(pendingQueries) {
        // The cancelled callbacks stay in the map here; each leaves only when its handleQuery call
        // reaches its finally block.
        pendingQueries[handler].forEach { it.cancel(decodeString(-107084190 - 27113, -107084190 - 6285, 27384604374134L.toInt())) }
      }
    }
    return removed
  }

  // A null browser or null handler matches everything, so passing both as null cancels every
  // pending query; otherwise a query is cancelled only when it matches each given filter, its
  // owner handler and its callback's browser.
  override fun cancelPending(browser: CefBrowser?, handler: CefMessageRouterHandler?) {
    synchronized(pendingQueries) {
      for ((ownerHandler, queries) in pendingQueries.entrySet()) {
        if (handler != null && handler != ownerHandler) continue
        for (query in queries) {
          if (browser != null && browser != query.browser) continue
          query.cancel(decodeString(-1191426300 - 5137, -1191426300 - 9714, 89231049104121L.toInt()))
        }
      }
    }
  }

  // Only the first accepting handler sees the query. Example: with handlers [A, B], where
  // A.onQuery returns false and B.onQuery returns true, A's callback is dropped, and B's callback
  // is registered, awaited and its result returned.
  suspend fun handleQuery(browser: CefBrowser, query: RdCefQuery): RdCefQueryResponse {
    log(browser, query) {
      decodeString(-685423806, -685440325, 94879437122373L.toInt()) + query.persistent +
      decodeString(-685423803, -685419598, 94879437122373L.toInt()) + query.request
    }
    // Converted once and reused for both onQuery and onQueryCanceled.
    val frame = query.frame.fromModel()
    for (handler in handlers) {
      // A fresh callback per handler, so a callback handed to a declining handler is never
      // registered or awaited.
      val responseFuture = CompletableCefQueryCallback(browser)
      val isPropagated = handler.onQuery(browser, frame, query.queryId, query.request, query.persistent, responseFuture)
      if (!isPropagated) continue
      log(browser, query) { decodeString(1734580380 - 11522, 1734580380 - 22736, 101070904968091L.toInt()) + handler }

      // Registration happens only after onQuery returns, so a cancelPending or removeHandler
      // running while onQuery executes does not see this query.
      synchronized(pendingQueries) {
        pendingQueries.putValue(handler, responseFuture)
      }
      // The try returns from the whole method, so at most one handler handles a given query.
      return try {
        responseFuture.await().also {
          log(browser, query) { decodeString(233697810 - 17861, -233697810 - -9074, 31920430613585L.toInt()) + it }
        }
      }
      catch (e: CancellationException) {
        // The handler is told of the cancellation of the suspended caller, and the exception is
        // rethrown so that cancellation continues instead of becoming a failure response.
        handler.onQueryCanceled(browser, frame, query.queryId)
        log(browser, query) { decodeString(-204008567, 203985741, 43503519742859L.toInt()) }
        throw e
      }
      catch (e: OurCancellationException) {
        handler.onQueryCanceled(browser, frame, query.queryId)
        log(browser, query) { decodeString(-2061808546, -2061810957, 14669546480733L.toInt()) + e.message }
        // This path does not propagate: it becomes failure code -1 carrying the exception message.
        RdCefQueryFailure(-1, e.message)
      }
      finally {
        // Runs after success and both cancellation paths, so the map holds the callback only while
        // it is awaited; removing this exact callback leaves other pending queries of the same
        // handler in place.
        synchronized(pendingQueries) {
          pendingQueries.remove(handler, responseFuture)
        }
      }
    }

    log(browser, query) { decodeString(-1025438054, -1025424195, 64255980283527L.toInt()) }
    // Reached when no handler accepted the query or the list was empty: failure -1 with no
    // message.
    return RdCefQueryFailure(-1, null)
  }

  // messageProvider runs only when debug logging is on, so callers' string building costs nothing
  // otherwise. Each line is prefixed with the browser identifier and query id so concurrent
  // queries can be told apart.
  private fun log(browser: CefBrowser, query: RdCefQuery, messageProvider: () -> String) {
    LOG.run {
      if (!isDebugEnabled) return
      debug(decodeString(-848214530, 848223795, 129440876162554L.toInt()) + browser.identifier +
            decodeString(-848214529, 848211304, 129440876162554L.toInt()) + query.queryId +
            decodeString(-848214532, -848209071, 129440876162554L.toInt()) + messageProvider())
    }
  }

  companion object {
    /**
     * Filled by the initializer; a null entry makes decodeString return an empty string for that
     * slot.
     */
    private val encodedStrings: Array<String?>
    /**
     * Cache parallel to encodedStrings; a slot is filled on its first decode and reused
     * afterwards.
     */
    private val decodedStrings: Array<String?>

    // Splits the packed string data into length-prefixed chunks and unmasks each chunk.
    init {
      val strings = arrayOfNulls<String>(18)
      var count = 0
      var data = ""
      // The first chunk is 7 characters long; after each chunk, the code of the following
      // character gives the next chunk's length.
      var chunkLength = 7
      var position = -1
      var lastPart = false
      while (true) {
        position++
        if (data.isEmpty()) break // the packed texts came empty: messages read as blank
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var charIndex = 0
        do {
          // The mask cycles with period 7 over the position within the chunk; each character is
          // xored with 10 xor that mask.
          val mask = when (charIndex % 7) {
            0 -> 17
            1 -> 119
            2 -> 3
            3 -> 50
            4 -> 40
            5 -> 29
            else -> 63
          }
          chars[charIndex] = (chars[charIndex].code xor (10 xor mask)).toChar()
          charIndex++
        } while (charIndex < chars.size)
        // Both tables have 18 slots, so the packed data may contain at most 18 chunks in total.
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < data.length) {
          chunkLength = data[position].code
          continue
        }
        // When the first part runs out, the loop switches once to a second part whose first chunk
        // is 17 long; it stops when that part ends too.
        if (lastPart) break
        data = ""
        chunkLength = 17
        position = -1
        lastPart = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(18)
    }

    // Decodes an entry of the string table once and caches the result.
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // The low 16 bits of index xor key xor 0x280c pick the slot, which must fall in 0..17. With
      // made-up inputs, index 0x2800 and key 0 give slot 0x000c, that is 12.
      val slot = (index xor key xor 0x280c) and 0xffff
      // Once filled, a slot's text is returned for every later call mapping to it, whatever seed
      // and key that call passes.
      if (decodedStrings[slot] == null) {
        // An absent entry yields an empty string without filling the cache.
        val chars = (encodedStrings[slot] ?: return "").toCharArray()
        // The offset is read from the low byte of the still-encoded first character, before the
        // loop below overwrites it.
        val offset = when (chars[0].code and 0xff) {
          0 -> 98
          1 -> 78
          2 -> 109
          3 -> 121
          4 -> 239
          5 -> 128
          6 -> 62
          7 -> 166
          8 -> 86
          9 -> 135
          10 -> 174
          11 -> 208
          12 -> 246
          13 -> 247
          14 -> 0
          15 -> 88
          16 -> 101
          17 -> 175
          18 -> 84
          19 -> 49
          20 -> 202
          21 -> 14
          22 -> 133
          23 -> 56
          24 -> 138
          25 -> 243
          26 -> 178
          27 -> 229
          28 -> 117
          29 -> 35
          30 -> 201
          31 -> 227
          32 -> 6
          33 -> 153
          34 -> 40
          35 -> 224
          36 -> 218
          37 -> 134
          38 -> 8
          39 -> 216
          40 -> 143
          41 -> 137
          42 -> 219
          43 -> 89
          44 -> 112
          45 -> 20
          46 -> 57
          47 -> 52
          48 -> 54
          49 -> 23
          50 -> 140
          51 -> 92
          52 -> 113
          53 -> 29
          54 -> 234
          55 -> 21
          56 -> 11
          57 -> 223
          58 -> 206
          59 -> 144
          60 -> 190
          61 -> 43
          62 -> 238
          63 -> 108
          64 -> 255
          65 -> 24
          66 -> 19
          67 -> 141
          68 -> 158
          69 -> 127
          70 -> 72
          71 -> 200
          72 -> 1
          73 -> 198
          74 -> 252
          75 -> 4
          76 -> 114
          77 -> 27
          78 -> 42
          79 -> 160
          80 -> 93
          81 -> 136
          82 -> 152
          83 -> 169
          84 -> 161
          85 -> 146
          86 -> 116
          87 -> 163
          88 -> 195
          89 -> 139
          90 -> 76
          91 -> 212
          92 -> 203
          93 -> 197
          94 -> 118
          95 -> 176
          96 -> 204
          97 -> 100
          98 -> 211
          99 -> 193
          100 -> 7
          101 -> 215
          102 -> 151
          103 -> 210
          104 -> 228
          105 -> 189
          106 -> 99
          107 -> 248
          108 -> 17
          109 -> 9
          110 -> 55
          111 -> 250
          112 -> 217
          113 -> 69
          114 -> 26
          115 -> 30
          116 -> 241
          117 -> 187
          118 -> 199
          119 -> 242
          120 -> 110
          121 -> 184
          122 -> 81
          123 -> 182
          124 -> 214
          125 -> 236
          126 -> 237
          127 -> 53
          128 -> 230
          129 -> 165
          130 -> 34
          131 -> 33
          132 -> 95
          133 -> 149
          134 -> 251
          135 -> 104
          136 -> 59
          137 -> 235
          138 -> 168
          139 -> 157
          140 -> 61
          141 -> 28
          142 -> 205
          143 -> 171
          144 -> 83
          145 -> 90
          146 -> 221
          147 -> 79
          148 -> 226
          149 -> 155
          150 -> 107
          151 -> 173
          152 -> 191
          153 -> 131
          154 -> 249
          155 -> 45
          156 -> 65
          157 -> 13
          158 -> 47
          159 -> 186
          160 -> 222
          161 -> 12
          162 -> 64
          163 -> 18
          164 -> 25
          165 -> 103
          166 -> 126
          167 -> 254
          168 -> 105
          169 -> 77
          170 -> 156
          171 -> 172
          172 -> 124
          173 -> 207
          174 -> 51
          175 -> 87
          176 -> 196
          177 -> 44
          178 -> 177
          179 -> 148
          180 -> 48
          181 -> 38
          182 -> 181
          183 -> 232
          184 -> 253
          185 -> 125
          186 -> 5
          187 -> 142
          188 -> 192
          189 -> 82
          190 -> 154
          191 -> 180
          192 -> 70
          193 -> 22
          194 -> 91
          195 -> 94
          196 -> 73
          197 -> 85
          198 -> 188
          199 -> 167
          200 -> 185
          201 -> 71
          202 -> 60
          203 -> 111
          204 -> 145
          205 -> 68
          206 -> 213
          207 -> 31
          208 -> 66
          209 -> 67
          210 -> 122
          211 -> 209
          212 -> 120
          213 -> 115
          214 -> 150
          215 -> 147
          216 -> 179
          217 -> 74
          218 -> 244
          219 -> 58
          220 -> 240
          221 -> 41
          222 -> 10
          223 -> 220
          224 -> 233
          225 -> 132
          226 -> 15
          227 -> 39
          228 -> 162
          229 -> 2
          230 -> 75
          231 -> 231
          232 -> 245
          233 -> 225
          234 -> 37
          235 -> 3
          236 -> 97
          237 -> 50
          238 -> 194
          239 -> 159
          240 -> 80
          241 -> 164
          242 -> 119
          243 -> 106
          244 -> 123
          245 -> 183
          246 -> 16
          247 -> 102
          248 -> 96
          249 -> 63
          250 -> 170
          251 -> 130
          252 -> 32
          253 -> 36
          254 -> 129
          else -> 46
        }
        val mixed = seed xor key
        // The low byte of seed xor key, minus the offset, wrapped into 0..255; for example, a low
        // byte of 0x10 with offset 0x20 gives -0x10, corrected to 0xF0.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        // The same derivation from bits 8..15, driving the odd positions.
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key rotates right by 3 within 8 bits and is then xored with the decoded
            // character, so each character depends on all earlier ones of the same parity; key
            // 0x81 rotates to 0x30 before that xor.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Interned so every caller shares one instance per distinct text.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
