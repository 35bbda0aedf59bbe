/*
 * Keeps a session's thin-client connection alive by connecting, running a per-connection action
 * and reconnecting when it finishes. Each attempt gets a lifetime nested under the caller's,
 * ThinClientConnector connects with it, and the resulting context is handed to attemptAction,
 * after which that lifetime is terminated and the loop starts over. RetryableException and HTTP
 * errors end the loop, and an IOException caused by FileNotFoundException ends it as a
 * cancellation. Other failures are logged and retried after the configured delay, subject to the
 * retry budget. Log text is produced by the companion's dec, which derives each string once from a
 * packed table and caches it per slot.
 */
package com.jetbrains.thinclient.connection

import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.connection.errors.CancelledException
import com.jetbrains.thinclient.connection.errors.ConnectionFailure
import com.jetbrains.thinclient.connection.errors.ErrorResponseException
import com.jetbrains.thinclient.connection.errors.RetriesExhaustedException
import com.jetbrains.thinclient.connection.errors.RetryableException
import com.jetbrains.thinclient.connection.settings.ReconnectSettings
import com.jetbrains.thinclient.connection.state.ConnectionServices
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlin.time.TimeSource

/**
 * Connection retry loop: each attempt connects under a fresh nested lifetime and runs [attemptAction]
 * on the resulting context. Failed attempts are logged, their lifetime is terminated and they are
 * retried after the configured delay until the retry budget is used up.
 */
internal class ReconnectLoop(
    private val session: ClientSession2,
    private val progressWindow: ConnectionProgressWindow,
    private val pinHandler: SecureWirePinHandler,
    private val attemptAction: suspend ClientContext.() -> Unit,
) {
    /**
     * Never returns normally: the loop has no break or return, so it ends only by throwing,
     * including the cancellation raised by ensureActive.
     */
    suspend operator fun invoke(scope: CoroutineScope, lifetime: Lifetime) {
        val retryPolicy = session.retryPolicy
        // Counts down per counted failure; with retries = 3 the first two failures log 2 and 1,
        // and the third reaches 0 and throws RetriesExhaustedException.
        var remaining = retryPolicy.retries
        // Marked once before the loop, so the elapsed time logged on success includes earlier
        // failed attempts and their delays.
        val startMark = TimeSource.Monotonic.markNow()

        while (true) {
            // Stops a cancelled scope before the state is set to Connecting again.
            scope.ensureActive()
            ConnectionServices.connectionHandler.setState(ConnectionStateKind.Connecting)

            // Terminating this nested lifetime tears down one attempt's resources without ending
            // the caller's lifetime.
            val attemptLt = lifetime.createNested()
            val context = try {
                val connector = ThinClientConnector(attemptLt, progressWindow, pinHandler)
                connector.connect(session)
            } catch (t: RetryableException) {
                // Caught ahead of Throwable so it leaves the loop unchanged instead of being
                // retried here.
                throw t
            } catch (t: ErrorHttpResponseException) {
                // Turns the HTTP failure into ErrorResponseException carrying only its presentable
                // message, which ends the loop.
                throw ErrorResponseException(t.presentableMessage)
            } catch (t: Throwable) {
                // If the failure came from scope cancellation, this throws, so the failure is
                // neither counted nor retried.
                scope.ensureActive()
                if (t is IOException && t.cause is FileNotFoundException) throw CancelledException()
                // The budget is consumed only when the policy's isRetryable is false; otherwise
                // failures repeat without a count.
                if (!retryPolicy.isRetryable) {
                    --remaining
                    ThinClientConnector.LOG.info(dec(-1170230976, -1170240261, KEY.toInt()) + remaining)
                    if (remaining <= 0) throw RetriesExhaustedException(session.id, retryPolicy.retries)
                }
                // ConnectionFailure is logged by message alone, and any other throwable with its
                // stack trace.
                if (t is ConnectionFailure) {
                    ThinClientConnector.LOG.warn(
                        dec(-1170230975, -1170241257, KEY.toInt()) + t.message +
                            dec(-1170230974, 1170225068, KEY.toInt())
                    )
                } else {
                    ThinClientConnector.LOG.warn(dec(-1170230973, 1170242059, KEY.toInt()), t)
                }
                // Released before the delay so a failed attempt holds nothing while waiting.
                attemptLt.terminate()
                // The delay is read from settings on each failure, so a changed value applies from
                // the next retry.
                delay(ReconnectSettings.instance.retryDelay().value())
                continue
            }
            val elapsed = startMark.elapsedNow()
            ThinClientConnector.LOG.info(
                dec(-1170230972, 1170222477, KEY.toInt()) + elapsed.inWholeMilliseconds +
                    dec(-1170230971, -1170215018, KEY.toInt())
            )
            com.jetbrains.rd.platform.codeWithMe.H.a.h.J().H(false)
            // coroutineScope waits for the action and every child it launches. Because this is
            // outside the try, a failure here propagates out of invoke instead of being retried.
            coroutineScope { attemptAction(context) }
            // After the action finishes, the loop returns to Connecting and reconnects.
            attemptLt.terminate()
        }
    }

    companion object {
        /**
         * Passed to dec as toInt(), which keeps only the low 32 bits.
         */
        private const val KEY = 89684382321775L

        // Per-position masks used when unpacking the encoded string chunks.
        private val chunkMasks = intArrayOf(94, 70, 107, 86, 65, 113, 99)

        /**
         * Indexed by the low byte of a slot's first character to get the base subtracted from both
         * running keys in dec.
         */
        private val decodeTable = intArrayOf(
            99, 106, 161, 200, 103, 36, 195, 145, 15, 59, 186, 42, 82, 171, 107, 184,
            199, 110, 152, 86, 203, 153, 151, 144, 21, 66, 247, 25, 38, 175, 121, 232,
            47, 2, 97, 46, 212, 131, 219, 83, 119, 8, 3, 174, 251, 224, 194, 214,
            17, 222, 229, 18, 98, 228, 238, 114, 115, 209, 56, 140, 63, 148, 135, 1,
            88, 4, 120, 73, 156, 198, 233, 204, 253, 109, 29, 44, 53, 128, 192, 105,
            43, 160, 216, 237, 60, 69, 207, 242, 197, 33, 51, 182, 89, 127, 208, 179,
            93, 71, 177, 181, 37, 85, 243, 48, 50, 246, 213, 32, 102, 101, 139, 215,
            11, 166, 183, 65, 240, 173, 168, 149, 225, 96, 234, 31, 125, 5, 20, 78,
            6, 136, 104, 22, 24, 129, 244, 245, 81, 7, 79, 210, 52, 64, 9, 241,
            40, 221, 191, 196, 67, 218, 28, 185, 49, 202, 164, 150, 206, 58, 55, 100,
            39, 189, 23, 54, 249, 217, 27, 201, 180, 134, 118, 57, 72, 61, 26, 187,
            137, 231, 147, 112, 68, 70, 235, 117, 84, 62, 87, 141, 236, 223, 116, 220,
            155, 123, 130, 248, 138, 178, 193, 45, 122, 124, 157, 170, 75, 19, 250, 30,
            95, 252, 77, 227, 94, 176, 16, 230, 90, 0, 113, 35, 14, 255, 211, 146,
            12, 80, 167, 91, 188, 165, 162, 154, 158, 111, 254, 126, 190, 13, 163, 143,
            132, 142, 205, 74, 172, 92, 76, 34, 169, 239, 41, 10, 108, 159, 133, 226,
        )

        /**
         * One entry per slot index 0..6, null wherever init unpacked nothing.
         */
        private val stringDataArray: Array<String?>

        // Unpacks the two length-prefixed data blocks into the encoded string slots.
        init {
            val unpacked = arrayOfNulls<String>(7)
            var count = 0
            var data = ""
            var dataLength = data.length
            // Only the first chunk length is fixed. Each later length is read from the character
            // that follows the previous chunk.
            var chunkLength = '2'.code
            var pos = -1
            var chunkKey = 78
            var secondBlock = false
            while (true) {
                // Ends unpacking at once when the current block holds no characters.
                if (data.isEmpty()) break // the shipped table carries no data
                pos++
                unpacked[count++] = unmask(data.substring(pos, pos + chunkLength), chunkKey)
                pos += chunkLength
                // More data means another chunk in this block. Otherwise the loop switches to the
                // second block once and stops after it.
                if (pos < dataLength) {
                    chunkLength = data[pos].code
                    continue
                }
                if (secondBlock) break
                // The second block uses its own chunk length and chunk key.
                data = ""
                dataLength = data.length
                chunkLength = 3
                pos = -1
                chunkKey = 6
                secondBlock = true
            }
            stringDataArray = unpacked
        }

        private val slotArray: Array<String?> = arrayOfNulls(7)

        /**
         * XORs each character with chunkKey xor the mask for its position modulo 7. The do-while
         * reads index 0 before checking the size, so the chunk must be non-empty.
         */
        private fun unmask(chunk: String, chunkKey: Int): String {
            val chars = chunk.toCharArray()
            var pos = 0
            do {
                chars[pos] = (chars[pos].code xor (chunkKey xor chunkMasks[pos % 7])).toChar()
                pos++
            } while (pos < chars.size)
            return String(chars).intern()
        }

        private fun dec(id: Int, seed: Int, key: Int): String {
            // Only the low 16 bits are kept, and the result must land in 0..6 or the array access
            // throws.
            val slotIdx = (id xor key xor 0xbd2f) and 0xffff
            if (slotArray[slotIdx] == null) {
                // A missing slot returns an empty string without caching, so later calls try
                // again.
                val chars = (stringDataArray[slotIdx] ?: return "").toCharArray()
                val base = decodeTable[chars[0].code and 0xff]
                val mixed = seed xor key
                // Each key byte is reduced modulo 256 after subtracting base. For example, a low
                // byte of 10 with a base of 20 gives 246.
                var low = (mixed and 0xff) - base
                if (low < 0) low += 256
                var high = ((mixed and 0xffff) ushr 8) - base
                if (high < 0) high += 256
                // Even positions use the low key and odd positions the high key. After each
                // character, that key is rotated right by 3 within a byte and XORed with the
                // decoded character, so each output depends on the earlier ones of the same
                // parity.
                for (c in chars.indices) {
                    if (c % 2 == 0) {
                        chars[c] = (chars[c].code xor low).toChar()
                        low = (((low ushr 3) or (low shl 5)) xor chars[c].code) and 0xff
                    } else {
                        chars[c] = (chars[c].code xor high).toChar()
                        high = (((high ushr 3) or (high shl 5)) xor chars[c].code) and 0xff
                    }
                }
                // Cached, so each slot is derived at most once.
                slotArray[slotIdx] = String(chars).intern()
            }
            return slotArray[slotIdx]!!
        }
    }
}
