/*
 * Watches a SocketChannel and publishes its connection state through a ValueProperty. On
 * construction it requires an open channel, logs every state change while the lifetime lives, and
 * starts pollConnection on Dispatchers.IO, bound to that lifetime. When the lifetime ends, the
 * polling job is cancelled and the socket closed. pollConnection finishes the connect, polls until
 * the socket is connected or closed, then reports Connected and later Disconnected, or an
 * ErrorState on failure. The companion holds the logger and a table-driven decoder that lazily
 * builds and caches the text used in the name and log messages.
 */
package com.jetbrains.rd.platform.codeWithMe.session.coroutines

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.progress.ProcessCanceledException
import com.jetbrains.rd.platform.codeWithMe.session.Connected
import com.jetbrains.rd.platform.codeWithMe.session.Disconnected
import com.jetbrains.rd.platform.codeWithMe.clientstate.ErrorState
import com.jetbrains.rd.platform.codeWithMe.clientstate.ValueProperty
import com.jetbrains.rd.platform.codeWithMe.clientstate.describeChange
import com.jetbrains.rd.platform.codeWithMe.settings.connection.ConnectionSettings
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseWithPrev
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import java.io.IOException
import java.nio.channels.ByteChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

/**
 * Serves as a Checkpoint by exposing the name, the connection state and the socket as a byte
 * channel; monitoring starts in the constructor, so the channel must already be open when passed
 * in.
 */
internal class SocketConnection(
    lifetime: Lifetime,
    connectionName: String,
    private val socketChannel: SocketChannel,
) : Checkpoint {
    private val name: String = decode(-1823411594, -1823424466, -1823425883) + connectionName

    override fun getName(): String = name

    /**
     * Written only by pollConnection, with set for Connected and Disconnected and with trySet on
     * the error paths.
     */
    private val connected: ValueProperty = ValueProperty()

    override fun getConnected(): ValueProperty = connected

    /**
     * Same object as socketChannel, so consumers read and write the monitored socket itself, and
     * closing it on termination also ends their I/O.
     */
    private val byteChannel: ByteChannel = socketChannel

    override fun getByteChannel(): ByteChannel = byteChannel

    init {
        // require throws IllegalArgumentException when the channel is already closed, so no
        // polling is ever launched for it.
        require(socketChannel.isOpen) {
            name + decode(-1823411599, 1823419905, -1823425883) + javaClass.simpleName + decode(-1823411600, -1823425879, -1823425883)
        }
        // Logs each transition together with the previous value, and stops once the lifetime
        // terminates.
        connected.adviseWithPrev(lifetime) { prev, next ->
            LOG.info(describeChange(prev.asNullable, next))
        }
        // The lambda receives the polling job; it cancels the job and closes the socket, which
        // also ends both polling loops because they test isOpen and isConnected.
        lifetime.launchAndJoinOnTerminationWithSoftCancellation(decode(-1823411597, -1823431107, -1823425883),
                                                                ConnectionSettings.current.terminationTimeout,
                                                                { job ->
                                                                    job.cancel()
                                                                    // Skips closing a channel that is already closed;
                                                                    // cancellation exceptions are rethrown so they keep
                                                                    // propagating, and any other close error is only
                                                                    // logged.
                                                                    if (socketChannel.isOpen) {
                                                                        try {
                                                                            socketChannel.close()
                                                                        }
                                                                        catch (e: ProcessCanceledException) {
                                                                            throw e
                                                                        }
                                                                        catch (e: CancellationException) {
                                                                            throw e
                                                                        }
                                                                        catch (e: Throwable) {
                                                                            LOG.warn(null, e)
                                                                        }
                                                                    }
                                                                },
                                                                Dispatchers.IO) {
            pollConnection()
        }
    }

    private suspend fun pollConnection() {
        try {
            // Polls quickly while the connect is pending and more slowly once connected, trading
            // detection latency against wakeups.
            val connectPollDelay = 10.milliseconds
            val connectedPollDelay = 50.milliseconds
            LOG.debug { name + decode(1631764371, 1631777492, 1631778628) }
            try {
                LOG.trace { name + decode(1631764380, 1631753351, 1631778628) }
                // runInterruptible lets cancellation interrupt a blocking finishConnect; by
                // standard NIO rules, interrupting an interruptible channel closes it.
                runInterruptible {
                    socketChannel.finishConnect()
                }
            }
            catch (e: Throwable) {
                // Any throwable from finishConnect ends monitoring here with an ErrorState and no
                // rethrow.
                LOG.warn(name + decode(1631764381, 1631768744, 1631778628), e)
                connected.trySet(ErrorState(e))
                return
            }
            LOG.trace { name + decode(1631764382, -1631763807, 1631778628) }

            // wait until the channel is either connected or closed
            while (!socketChannel.isConnected && socketChannel.isOpen) {
                delay(connectPollDelay)
            }

            // The channel was closed before connecting, for example by the termination handler, so
            // this is reported as an error rather than a disconnect.
            if (!socketChannel.isOpen) {
                LOG.trace { name + decode(1631764383, -1631755782, 1631778628) }
                connected.trySet(ErrorState(IOException(decode(1631764376, 1631760382, 1631778628))))
                return
            }

            LOG.debug { name + decode(1631764377, 1631749000, 1631778628) }
            connected.set(Connected)
            LOG.debug { name + decode(1631764378, 1631773528, 1631778628) }

            // Only delay can throw here, on cancellation; the state flips to Disconnected before
            // rethrowing, so observers don't keep seeing Connected.
            try {
                while (socketChannel.isConnected) {
                    delay(connectedPollDelay)
                }
            }
            catch (e: Throwable) {
                LOG.debug { name + decode(1631764356, 1631771572, 1631778628) }
                connected.set(Disconnected)
                throw e
            }
            LOG.debug { name + decode(1631764379, 1631750192, 1631778628) }
            // Reached when the socket stops reporting connected without cancellation.
            connected.set(Disconnected)

            LOG.debug { name + decode(1631764357, 1631757891, 1631778628) }
        }
        catch (e: CancellationException) {
            LOG.debug { name + decode(1631764358, 1631775574, 1631778628) }
            throw e
        }
        catch (e: Throwable) {
            LOG.warn(name + decode(1631764359, -1631775641, 1631778628) + e.message, e)
            connected.trySet(ErrorState(e))
        }
    }

    companion object {
        private val LOG = Logger.getInstance(SocketConnection::class.java)
        /**
         * Cycled by character position within each chunk (index % 7) and combined with the
         * per-call key.
         */
        private val CHUNK_MASKS = intArrayOf(68, 82, 11, 122, 74, 43, 54)

        /**
         * Has 256 entries, indexed by the low byte of an encoded string's first character, so
         * every byte value has a shift.
         */
        private val DECODE_SHIFTS = intArrayOf(
            1, 242, 114, 184, 133, 249, 59, 213, 255, 187, 63, 181, 109, 229, 243, 235,
            103, 29, 0, 234, 190, 209, 201, 13, 237, 51, 54, 25, 27, 44, 137, 130,
            55, 150, 41, 123, 131, 172, 22, 107, 37, 233, 188, 125, 194, 210, 6, 72,
            155, 89, 68, 66, 231, 112, 127, 49, 239, 117, 17, 164, 93, 222, 105, 215,
            74, 132, 146, 57, 191, 212, 241, 171, 47, 124, 81, 9, 92, 160, 158, 180,
            111, 206, 34, 134, 64, 119, 163, 147, 23, 106, 240, 216, 135, 24, 200, 77,
            121, 118, 189, 140, 247, 18, 35, 144, 67, 108, 136, 208, 227, 236, 142, 76,
            42, 183, 3, 143, 79, 159, 162, 228, 97, 36, 214, 94, 86, 175, 61, 182,
            65, 198, 5, 20, 46, 95, 7, 10, 82, 197, 156, 104, 226, 149, 21, 128,
            151, 252, 207, 40, 26, 75, 186, 253, 178, 168, 100, 43, 102, 33, 56, 2,
            69, 218, 120, 254, 204, 30, 48, 205, 28, 152, 78, 148, 90, 196, 167, 170,
            116, 52, 195, 246, 176, 139, 185, 58, 211, 16, 232, 169, 45, 4, 85, 126,
            98, 153, 91, 145, 8, 14, 221, 88, 225, 245, 193, 87, 199, 38, 192, 83,
            15, 177, 62, 157, 101, 71, 217, 110, 238, 161, 129, 179, 141, 166, 12, 96,
            244, 60, 165, 202, 174, 31, 224, 19, 11, 39, 99, 84, 32, 53, 113, 73,
            250, 220, 251, 154, 230, 122, 50, 138, 70, 219, 248, 115, 203, 173, 80, 223,
        )

        /**
         * Filled once in init; decodedStrings is a cache indexed by the same slots.
         */
        private val encodedStrings: Array<String?>
        private val decodedStrings: Array<String?>

        init {
            val strings = arrayOfNulls<String>(24)
            // The second call starts at the count returned by the first, so its chunks take the
            // next free slots.
            val count = unpackStrings("", 8, 107, strings, 0)
            unpackStrings("", 7, 15, strings, count)
            encodedStrings = strings
            decodedStrings = arrayOfNulls(24)
        }

        // Splits length-prefixed chunks out of the packed data and unmasks each one.
        private fun unpackStrings(data: String, firstChunkLength: Int, key: Int, into: Array<String?>, start: Int): Int {
            var count = start
            var chunkLength = firstChunkLength
            var position = 0
            if (data.isEmpty()) return count // the shipped table carries no data
            while (true) {
                // Each chunk after the first is preceded by one character whose code is its
                // length; with firstChunkLength 8, chars 0..7 form the first chunk, the char at 8
                // gives length n, and the next chunk is 9..8+n.
                val chars = data.substring(position, position + chunkLength).toCharArray()
                for (index in chars.indices) {
                    chars[index] = (chars[index].code xor (key xor CHUNK_MASKS[index % 7])).toChar()
                }
                into[count++] = String(chars).intern()
                position += chunkLength
                // Returns the index of the next free slot, which the caller passes on as the next
                // start.
                if (position >= data.length) {
                    return count
                }
                chunkLength = data[position].code
                position++
            }
        }

        // Decodes a stored string on first use and caches it by slot.
        private fun decode(index: Int, seed: Int, key: Int): String {
            // The slot is the low 16 bits of index xor key xor 0x48d0; for example, if index xor
            // key is 0x48d5, the slot is 5.
            val slot = (index xor key xor 0x48d0) and 0xffff
            decodedStrings[slot]?.let { return it }
            // A slot with no encoded entry yields an empty string, and that result is not cached.
            val chars = (encodedStrings[slot] ?: return "").toCharArray()
            val shift = DECODE_SHIFTS[chars[0].code and 0xff]
            val mixed = seed xor key
            // The even key comes from the low byte of seed xor key, the odd key from the next
            // byte, each minus the shift and wrapped into 0..255; a byte of 3 with a shift of 10
            // gives -7 + 256 = 249.
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    // Rotates the 8-bit key right by 3 and XORs in the decoded character, so each
                    // character depends on the earlier ones of the same parity; a key of 0x01
                    // rotates to 0x20.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                }
                else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            // Interned and stored, so later calls for this slot return the cached string.
            val decoded = String(chars).intern()
            decodedStrings[slot] = decoded
            return decoded
        }
    }
}
