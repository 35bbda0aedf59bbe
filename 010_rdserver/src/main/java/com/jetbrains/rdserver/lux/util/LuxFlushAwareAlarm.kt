/*
 * Watches a component adapter for stalled output. A self-rescheduling timer polls the adapter, and
 * when it is bound, holds collected draw operations, and has reported no flush for longer than the
 * configured interval, it logs diagnostics, optionally repairs repaint, buffering and vsync state
 * on the window, and optionally forces a flush. notifyFlush is the only thing that moves the flush
 * clock forward, so every poll past the interval counts as stalled until it is called. Settings
 * are read once per class load through a method resolved by id, each with a default, and string
 * constants come from a packed table that is decoded lazily and cached per index.
 */
package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.Alarm
import com.jetbrains.codeWithMe.model.MethodLookup
import com.jetbrains.rd.platform.codeWithMe.lux.util.setField
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.awt.image.BufferStrategy
import java.lang.reflect.InvocationTargetException
import java.time.Instant
import javax.swing.RepaintManager
import javax.swing.RootPaneContainer
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * Passing adapter.disposable to Alarm ties pending requests to the adapter's lifetime, and the
 * isDisposed check in inspect ends the reschedule loop once it is gone.
 */
class LuxFlushAwareAlarm(private val adapter: LuxComponentAdapter) : Alarm(adapter.disposable) {
    /**
     * Starts at construction time, so the first inactivity window is measured from when the alarm
     * was created.
     */
    private var lastFlushTime: Instant

    init {
        val flushAwareSkipped = isHeadlessMode()
        this.lastFlushTime = Instant.now()
        // Only this block and inspect call schedule, so when this condition fails inspect never
        // runs. The first check waits flushAwareFirstFlushDelayMs (default 2000) rather than the
        // regular interval.
        if (!flushAwareSkipped && flushAwareEnabled) {
            schedule(flushAwareFirstFlushDelayMs)
        }
    }

    /**
     * Resets the stall clock; inspect compares against this timestamp on its next run.
     */
    fun notifyFlush() {
        lastFlushTime = Instant.now()
    }

    private fun inspect() {
        val seed = 71721525468282L
        // toInt keeps only the low 32 bits of the seed; this key is passed to every decrypt call
        // in inspect.
        val key = seed.toInt()
        val flushCheckEnabled = isFlushCheckEnabled()

        var recoveryModules: String
        // Milliseconds since the last notifyFlush. For example, a last flush at 10000 and a
        // current time of 10250 give 250, which exceeds the default interval of 100.
        val inactivityInterval: Long = Instant.now().toEpochMilli() - lastFlushTime.toEpochMilli()
        val collectedOps = adapter.drawOperationsCollected()
        val isBound = adapter.isBound
        if (!flushCheckEnabled) {
            // Without flush checks only an unbound adapter keeps being polled
            if (!isBound) {
                schedule(flushAwareIntervalMs)
            }
            return
        }

        // Idle time only counts as a stall when the adapter is bound and has pending draw
        // operations; with zero collected operations there is nothing waiting to be flushed.
        if (isBound && 0 < collectedOps) {
            // The comparison is strict, so with the default of 100 an interval of exactly 100 does
            // not trigger and 101 does.
            if (inactivityInterval > flushAwareIntervalMs) {
                val window = adapter.window
                // The cast throws ClassCastException for a window that is not a RootPaneContainer,
                // which escapes inspect before the reschedule at the end, so polling stops.
                val rootPane = (window as RootPaneContainer).rootPane

                val repaintMngr = RepaintManager.currentManager(window)!!
                // Looks up a property on the repaint manager's runtime class by a name taken from
                // the table, and isAccessible lets non-public members be read.
                val repaintMngrPropertyName = decrypt(-133429260 - -2702, 133429260 - 27917, key)
                val repaintMngrAccessor = repaintMngr::class.memberProperties
                    .find { it.name == repaintMngrPropertyName } as? KProperty1<Any, *>
                repaintMngrAccessor?.isAccessible = true

                // Keeps only the simple class name, so "a.b.C" becomes "C". If the property is
                // missing, the accessor is null and the !! throws, which also ends polling.
                val currentRepaintMngr =
                    repaintMngrAccessor?.get(repaintMngr)!!.javaClass.name.split(".").last()

                // A null strategy means the window has none yet; the value is logged and drives
                // the recovery step below.
                val bufferStrategy: BufferStrategy? = window.bufferStrategy
                val vsyncRequested: Boolean = SwingUtilities3.isVsyncRequested(window)

                // Stays null when there is no root pane, no matching property, or a value that is
                // not a Boolean; recovery acts only on an explicit false, never on null.
                var doubleBufferingEnabled: Boolean? = null
                if (rootPane != null) {
                    val doubleBufferingPropertyName = decrypt(-133429260 - -2704, 133429260 - 18611, key)
                    val doubleBufferingEnabledAccessor = rootPane::class.memberProperties
                        .find { it.name == doubleBufferingPropertyName } as? KProperty1<Any, *>
                    doubleBufferingEnabledAccessor?.isAccessible = true

                    doubleBufferingEnabled = doubleBufferingEnabledAccessor?.get(rootPane) as? Boolean
                }

                if (flushAwareInformEnabled) {
                    // The extra text is included only when force-flush is on; otherwise this part
                    // of the message is empty.
                    recoveryModules =
                        if (flushAwareForceFlush) decrypt(-133429260 - -2705, 133429260 - 30639, key) else ""
                    // The message alternates table strings with the measured values, and
                    // trimIndent strips common leading whitespace from the joined text.
                    logger.warn(
                        (decrypt(-133429260 - -2706, -133429260 - -23604, key) + inactivityInterval +
                            decrypt(-133429260 - -2707, -133429260 - -15126, key) + collectedOps +
                            decrypt(-133429260 - -2708, 133429260 - 29075, key) + recoveryModules +
                            decrypt(-133429260 - -2709, -133429260 - -29434, key) + currentRepaintMngr +
                            decrypt(-133429260 - -2710, 133429260 - 18619, key) + bufferStrategy +
                            decrypt(-133429260 - -2711, -133429260 - -12128, key) + vsyncRequested +
                            decrypt(-133429260 - -2712, 133429260 - 10619, key) + doubleBufferingEnabled +
                            decrypt(-133429260 - -2713, 133429260 - 18405, key)).trimIndent()
                    )
                }

                // Recovery runs on every detected stall, but each step first checks the current
                // state, so repeated runs re-apply only what still differs.
                if (flushAwareAutoRecovery) {
                    logger.info(decrypt(-133429260 - -2714, -133429260 - -1204, key))

                    logger.info(decrypt(-133429260 - -2715, -133429260 - -12642, key))
                    // Compares the simple class name read above with a table string and replaces
                    // the manager only when they differ.
                    if (currentRepaintMngr != decrypt(-133429260 - -2716, -133429260 - -21455, key)) {
                        logger.info(decrypt(-133429260 - -2717, 133429260 - 24157, key))
                        // getDeclaredConstructor takes the no-argument constructor of the class
                        // named by the table entry.
                        val ctor = Class.forName(decrypt(-133429260 - -2718, 133429260 - 26393, key))
                            .getDeclaredConstructor()
                        // Calls the method resolved for this id on the constructor with the
                        // argument true; the next call, given an empty argument array, returns the
                        // new instance.
                        invokeResolved(6913728893976713545L, seed, ctor, MethodLookup.packArguments(true))
                        val newRepaintMngr =
                            invokeResolved(6795742086778686359L, seed, ctor, MethodLookup.packArguments(arrayOf<Any?>()))

                        // Passes the new instance to setField together with a field name taken
                        // from the table, with the current repaint manager as the target.
                        setField(
                            repaintMngr,
                            decrypt(-133429260 - -2719, 133429260 - 17346, key),
                            newRepaintMngr,
                        )
                    }
                    logger.info(decrypt(-133429260 - -2720, -133429260 - -20189, key))

                    if (bufferStrategy == null) {
                        logger.info(decrypt(-133429260 - -2721, -133429260 - -14487, key))
                        // Asks AWT for a two-buffer strategy, and only when the window had none at
                        // the time of the check.
                        window.createBufferStrategy(2)
                    }
                    logger.info(decrypt(-133429260 - -2722, 133429260 - 9390, key))

                    if (!vsyncRequested) {
                        logger.info(decrypt(-133429260 - -2723, 133429260 - 22446, key))
                        // Requests vsync only when it was not already requested.
                        SwingUtilities3.setVsyncRequested(window, true)
                    }
                    logger.info(decrypt(-133429260 - -2724, -133429260 - -29232, key))

                    if (doubleBufferingEnabled == false) {
                        logger.info(decrypt(-133429260 - -2725, 133429260 - 15944, key))
                        // Runs only on an explicit false, so an unknown state read as null leaves
                        // the root pane alone.
                        setField(rootPane, decrypt(-133429260 - -2726, -133429260 - -10406, key), true)
                    }
                }

                // Independent of the inform and recovery settings, this runs on every detected
                // stall.
                if (flushAwareForceFlush) {
                    adapter.flush()
                }
            }
        }

        // Every path that passed the flush check arrives here, stalled or not, so a live alarm
        // always polls again at the regular interval.
        if (isDisposed) {
            return
        }

        schedule(flushAwareIntervalMs)
    }

    private fun schedule(delayMillis: Int) {
        // ModalityState.any() lets the check run even while a modal dialog is showing. Each
        // inspect run queues at most one follow-up, so only one request is pending at a time.
        addRequest(this::inspect, delayMillis, ModalityState.any())
    }

    companion object {
        /**
         * Truncated to Int for the settings and key decodes; it is a different seed from the one
         * inspect uses.
         */
        private const val STRING_SEED = 11163418429823L

        /**
         * Companion initializers run in declaration order, so these two arrays must stay above
         * every property that calls decrypt, or decrypt would read uninitialized arrays.
         */
        private val encryptedStrings: Array<String?> = loadEncryptedStrings()
        /**
         * The cache has the same 40 slots as the table, so any index that decrypt computes must
         * fall below 40.
         */
        private val decryptedStrings: Array<String?> = arrayOfNulls(40)

        /**
         * These keys are decoded eagerly at class load, so a missing table entry fails here with a
         * NullPointerException from the !! in decrypt.
         */
        private val FLUSH_AWARE_ENABLED_KEY: String = decrypt(798443431, -798432856, STRING_SEED.toInt())
        private val FLUSH_AWARE_INFORM_KEY: String = decrypt(798443430, -798449539, STRING_SEED.toInt())
        private val FLUSH_AWARE_INTERVAL_KEY: String = decrypt(798443425, -798438559, STRING_SEED.toInt())
        private val FLUSH_AWARE_FIRST_FLUSH_DELAY_KEY: String = decrypt(798443424, 798440743, STRING_SEED.toInt())
        private val FLUSH_AWARE_FORCE_FLUSH_KEY: String = decrypt(798443427, 798452630, STRING_SEED.toInt())
        private val FLUSH_AWARE_AUTO_RECOVERY: String = decrypt(798443426, -798441702, STRING_SEED.toInt())

        /**
         * A null from readSetting leaves the default in place. toBoolean is true only for "true"
         * in any case, so a value like "yes" gives false rather than the default.
         */
        private val flushAwareEnabled =
            readSetting(decrypt(798443422, 798425176, STRING_SEED.toInt()))?.toBoolean() ?: true
        private val flushAwareInformEnabled =
            readSetting(decrypt(798443417, -798442622, STRING_SEED.toInt()))?.toBoolean() ?: true
        /**
         * toIntOrNull turns unparsable text such as "abc" into null, which falls back to 100.
         */
        private val flushAwareIntervalMs =
            readSetting(decrypt(798443416, 798436379, STRING_SEED.toInt()))?.toIntOrNull() ?: 100
        private val flushAwareFirstFlushDelayMs =
            readSetting(decrypt(798443419, 798456761, STRING_SEED.toInt()))?.toIntOrNull() ?: 2000
        private val flushAwareForceFlush =
            readSetting(decrypt(798443418, 798447099, STRING_SEED.toInt()))?.toBoolean() ?: true
        private val flushAwareAutoRecovery =
            readSetting(decrypt(798443429, -798427343, STRING_SEED.toInt()))?.toBoolean() ?: true

        private val logger = Logger.getInstance(LuxFlushAwareAlarm::class.java)

        // Reads a setting value through the method resolved for this id
        private fun readSetting(name: String): String? =
            invokeResolved(612777108851192974L, STRING_SEED, null, MethodLookup.packArguments(name)) as String?

        // Invokes a method looked up by id, rethrowing whatever the target throws
        private fun invokeResolved(methodId: Long, seed: Long, receiver: Any?, arguments: Array<out Any?>): Any? {
            // With a null receiver, as in readSetting, the resolved method is invoked without an
            // instance.
            val method = MethodLookup.resolve(methodId, seed)
            try {
                return method.invoke(receiver, *arguments)
            } catch (e: InvocationTargetException) {
                // Unwraps the reflective wrapper so callers see the target's own exception; other
                // reflection errors propagate unchanged.
                throw e.targetException
            }
        }

        // Splits the two packed blocks into length-prefixed chunks, each unmasked with its block's key
        private fun loadEncryptedStrings(): Array<String?> {
            // The format is a preset first-chunk length, then chunks each followed by a character
            // whose code is the next chunk's length, for example a 7-char chunk at 0..6 with its
            // successor's length stored at index 7.
            val strings = arrayOfNulls<String>(40)
            var count = 0
            var data = ""
            var length = data.length
            var chunkLength = 7
            var chunkKey = 33
            var secondBlock = false
            var position = -1
            while (true) {
                // Steps past the length character, or from -1 to 0 at the start of a block.
                position++
                strings[count++] = unmaskChunk(data.substring(position, position + chunkLength), chunkKey)
                position += chunkLength
                // Reaching the end of the first block switches to the second block, which has its
                // own preset length of 25 and its own key of 120. Reaching the end of the second
                // block returns the table.
                if (position < length) {
                    chunkLength = data[position].code
                } else if (!secondBlock) {
                    data = ""
                    length = data.length
                    chunkLength = 25
                    chunkKey = 120
                    secondBlock = true
                    position = -1
                } else {
                    return strings
                }
            }
        }

        private fun unmaskChunk(chunk: String, chunkKey: Int): String {
            val chars = chunk.toCharArray()
            for (index in chars.indices) {
                // Each char is XORed with chunkKey XOR a mask that cycles every 7 positions. For
                // example, index 8 uses mask 91, and with key 33 that gives 33 xor 91 = 122.
                chars[index] = (chars[index].code xor (chunkKey xor chunkMask(index % 7))).toChar()
            }
            // Interning lets equal decoded strings share one instance.
            return String(chars).intern()
        }

        /**
         * Because callers pass index % 7, only positions 0 to 6 occur, and position 6 takes the
         * else value of 42.
         */
        private fun chunkMask(position: Int): Int = when (position) {
            0 -> 125
            1 -> 91
            2 -> 61
            3 -> 53
            4 -> 23
            5 -> 117
            else -> 42
        }

        // Decodes a table entry once and caches it
        private fun decrypt(id: Int, keyBits: Int, seed: Int): String {
            // Only the low 16 bits are kept. For example, if id xor seed is 0x4EFF, the index is
            // 0x4EFF xor 0x4EFA = 5.
            val index = (id xor seed xor 0x4efa) and 0xffff
            // The cache is keyed by index alone, so a later call with the same index but different
            // keyBits returns the first decoded value.
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The low byte of the first encoded character selects the offset that is
                // subtracted from both keys.
                val offset = keyOffset(chars[0].code and 0xff)
                val mixed = keyBits xor seed
                // The even key comes from the low byte of mixed and the odd key from its second
                // byte, each wrapped into 0..255. For example, 10 - 42 = -32 becomes 224.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate key streams. Each decoded char feeds its own
                // stream's next key, so the characters must be processed in order.
                for (position in chars.indices) {
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenKey).toChar()
                        // This is an 8-bit rotate right by 3 followed by XOR with the just-decoded
                        // char. For example, a key of 1 rotates to 32 before the XOR.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                    } else {
                        chars[position] = (chars[position].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                    }
                }
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }

        /**
         * The argument is masked to 0..255, so the else branch is reached only for 255.
         */
        private fun keyOffset(value: Int): Int = when (value) {
            0 -> 42
            1 -> 48
            2 -> 80
            3 -> 88
            4 -> 224
            5 -> 232
            6 -> 176
            7 -> 238
            8 -> 14
            9 -> 247
            10 -> 59
            11 -> 160
            12 -> 37
            13 -> 118
            14 -> 12
            15 -> 226
            16 -> 31
            17 -> 125
            18 -> 147
            19 -> 49
            20 -> 143
            21 -> 229
            22 -> 250
            23 -> 193
            24 -> 206
            25 -> 196
            26 -> 85
            27 -> 84
            28 -> 60
            29 -> 107
            30 -> 153
            31 -> 173
            32 -> 221
            33 -> 99
            34 -> 43
            35 -> 19
            36 -> 168
            37 -> 105
            38 -> 38
            39 -> 244
            40 -> 169
            41 -> 10
            42 -> 18
            43 -> 58
            44 -> 98
            45 -> 156
            46 -> 83
            47 -> 155
            48 -> 13
            49 -> 133
            50 -> 65
            51 -> 230
            52 -> 246
            53 -> 44
            54 -> 111
            55 -> 217
            56 -> 122
            57 -> 81
            58 -> 172
            59 -> 157
            60 -> 198
            61 -> 114
            62 -> 101
            63 -> 203
            64 -> 181
            65 -> 240
            66 -> 219
            67 -> 28
            68 -> 70
            69 -> 144
            70 -> 204
            71 -> 135
            72 -> 63
            73 -> 202
            74 -> 62
            75 -> 189
            76 -> 201
            77 -> 243
            78 -> 163
            79 -> 251
            80 -> 233
            81 -> 129
            82 -> 121
            83 -> 171
            84 -> 192
            85 -> 178
            86 -> 199
            87 -> 164
            88 -> 245
            89 -> 220
            90 -> 113
            91 -> 188
            92 -> 149
            93 -> 140
            94 -> 17
            95 -> 66
            96 -> 32
            97 -> 183
            98 -> 152
            99 -> 110
            100 -> 5
            101 -> 69
            102 -> 194
            103 -> 104
            104 -> 128
            105 -> 108
            106 -> 237
            107 -> 109
            108 -> 255
            109 -> 222
            110 -> 92
            111 -> 27
            112 -> 214
            113 -> 126
            114 -> 78
            115 -> 9
            116 -> 90
            117 -> 207
            118 -> 190
            119 -> 252
            120 -> 55
            121 -> 77
            122 -> 22
            123 -> 139
            124 -> 67
            125 -> 91
            126 -> 235
            127 -> 23
            128 -> 94
            129 -> 100
            130 -> 179
            131 -> 225
            132 -> 2
            133 -> 87
            134 -> 146
            135 -> 154
            136 -> 134
            137 -> 216
            138 -> 54
            139 -> 40
            140 -> 239
            141 -> 86
            142 -> 79
            143 -> 234
            144 -> 182
            145 -> 151
            146 -> 11
            147 -> 53
            148 -> 52
            149 -> 6
            150 -> 145
            151 -> 106
            152 -> 212
            153 -> 150
            154 -> 25
            155 -> 64
            156 -> 39
            157 -> 115
            158 -> 158
            159 -> 7
            160 -> 24
            161 -> 180
            162 -> 93
            163 -> 211
            164 -> 254
            165 -> 236
            166 -> 141
            167 -> 30
            168 -> 35
            169 -> 0
            170 -> 205
            171 -> 231
            172 -> 138
            173 -> 26
            174 -> 191
            175 -> 162
            176 -> 213
            177 -> 50
            178 -> 73
            179 -> 61
            180 -> 148
            181 -> 8
            182 -> 223
            183 -> 218
            184 -> 89
            185 -> 177
            186 -> 165
            187 -> 200
            188 -> 21
            189 -> 209
            190 -> 228
            191 -> 47
            192 -> 16
            193 -> 242
            194 -> 161
            195 -> 137
            196 -> 197
            197 -> 195
            198 -> 253
            199 -> 33
            200 -> 74
            201 -> 103
            202 -> 68
            203 -> 116
            204 -> 15
            205 -> 46
            206 -> 36
            207 -> 120
            208 -> 124
            209 -> 112
            210 -> 241
            211 -> 130
            212 -> 142
            213 -> 170
            214 -> 132
            215 -> 167
            216 -> 51
            217 -> 96
            218 -> 34
            219 -> 57
            220 -> 249
            221 -> 131
            222 -> 227
            223 -> 41
            224 -> 75
            225 -> 210
            226 -> 72
            227 -> 102
            228 -> 175
            229 -> 45
            230 -> 159
            231 -> 119
            232 -> 3
            233 -> 184
            234 -> 185
            235 -> 215
            236 -> 1
            237 -> 71
            238 -> 82
            239 -> 174
            240 -> 29
            241 -> 166
            242 -> 127
            243 -> 187
            244 -> 95
            245 -> 123
            246 -> 208
            247 -> 4
            248 -> 20
            249 -> 117
            250 -> 56
            251 -> 186
            252 -> 97
            253 -> 76
            254 -> 248
            else -> 136
        }
    }
}
