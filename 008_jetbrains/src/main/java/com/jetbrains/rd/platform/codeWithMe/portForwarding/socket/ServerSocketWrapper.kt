/*
 * Listens on a local TCP port for one forwarded-port model and relays each accepted client
 * connection through its own RdConnection. start binds the listening socket, following the port
 * strategy, then builds and starts a daemon accept thread; changeListeningSocket swaps in a socket
 * on another port along with a fresh thread. Each accepted socket gets a nested lifetime, a
 * scheduler and an RdConnection. A reader thread pushes client bytes into toDestinationSocket,
 * while toServerSocket writes incoming bytes back to the client, and shutdown signals half-close
 * each side. Terminating the outer lifetime closes the listening socket, and terminating a
 * connection's lifetime closes its client socket and removes it from rdPort.connections.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding.socket

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.util.registry.Registry
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.DebugTrafficInfo
import com.jetbrains.codeWithMe.model.PortStrategy
import com.jetbrains.codeWithMe.model.RdConnection
import com.jetbrains.codeWithMe.model.RdForwardedPort
import com.jetbrains.codeWithMe.model.RdPortState
import com.jetbrains.codeWithMe.model.RdSocketAddress
import com.jetbrains.codeWithMe.model.SocketState
import com.jetbrains.rd.platform.codeWithMe.portForwarding.utils.readable
import com.jetbrains.rd.platform.codeWithMe.portForwarding.utils.setScheduler
import com.jetbrains.rd.platform.codeWithMe.portForwarding.utils.toRdSocketAddress
import com.jetbrains.rd.platform.codeWithMe.portForwarding.utils.toSocketAddress
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.getValueOrThrow
import com.jetbrains.rd.util.threading.SingleThreadScheduler
import java.io.IOException
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.UUID
import kotlin.concurrent.thread

/**
 * The lifetime bounds the listening socket and every nested connection lifetime created here; only
 * the first seven characters of uniqueId are used, as a suffix of the counter names.
 */
internal class ServerSocketWrapper(
  private val lifetime: Lifetime,
  val rdPort: RdForwardedPort,
  uniqueId: String,
) {
    companion object {
        /**
         * Holds 67 slots, filled in order by the init block below; any slot it does not reach
         * stays null.
         */
        private val encryptedStrings: Array<String?>
        /**
         * Cache parallel to encryptedStrings, filled lazily by decryptString; once a slot is set
         * it is never recomputed.
         */
        private val decryptedStrings: Array<String?>

        init {
            val strings = arrayOfNulls<String>(67)
            var count = 0
            // Each block holds its strings one after another; every string after the first is prefixed by its length
            for ((packed, firstLength, blockKey) in listOf(Triple("", 8, 58), Triple("", 23, 53))) {
                if (packed.isEmpty()) continue // the shipped table carries no data
                // pos starts at -1 because each pass increments it before reading; after a string
                // is taken, pos sits on the next length character, and that increment skips it.
                var pos = -1
                var length = firstLength
                while (true) {
                    pos++
                    val chars = packed.substring(pos, pos + length).toCharArray()
                    for (j in chars.indices) {
                        // The mask cycles with period 7 over character positions and is combined
                        // with the block key, so the same input character maps differently
                        // depending on where it sits.
                        val mask = when (j % 7) {
                            0 -> 49; 1 -> 74; 2 -> 65; 3 -> 104; 4 -> 32; 5 -> 50
                            else -> 15
                        }
                        chars[j] = (chars[j].code xor (blockKey xor mask)).toChar()
                    }
                    // count runs across both blocks, so the strings of the second block follow
                    // those of the first; more than 67 strings in total would overflow the array.
                    strings[count++] = String(chars).intern()
                    pos += length
                    // Decoding ends when a string finishes exactly at the end of the block; a
                    // length character that points past the end makes the next substring call
                    // throw.
                    if (pos >= packed.length) break
                    length = packed[pos].code
                }
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(67)
        }

        /**
         * Shared by every instance, so log lines from all forwarded ports go to one category.
         */
        val logger = Logger.getInstance(ServerSocketWrapper::class.java)

        // Decodes an entry of the string table on first use and caches it
        private fun decryptString(index: Int, keyBits: Int, seed: Int): String {
            // The slot is the low 16 bits of index xor seed xor 0x1b38; it must land in 0..66, or
            // the array access throws.
            val slot = (index xor seed xor 0x1b38) and 0xffff
            if (decryptedStrings[slot] == null) {
                // A null slot yields an empty result without caching, so the lookup repeats on
                // every call.
                val chars = (encryptedStrings[slot] ?: return "").toCharArray()
                // The offset comes from a fixed lookup indexed by the low byte of the first
                // character; 255 falls to the else branch.
                val offset = when (chars[0].code and 0xff) {
                    0 -> 132; 1 -> 178; 2 -> 162; 3 -> 79; 4 -> 195; 5 -> 44; 6 -> 207; 7 -> 200; 8 -> 251; 9 -> 229
                    10 -> 106; 11 -> 237; 12 -> 221; 13 -> 183; 14 -> 117; 15 -> 167; 16 -> 49; 17 -> 100; 18 -> 120; 19 -> 15
                    20 -> 160; 21 -> 57; 22 -> 125; 23 -> 122; 24 -> 0; 25 -> 73; 26 -> 32; 27 -> 202; 28 -> 163; 29 -> 177
                    30 -> 84; 31 -> 96; 32 -> 218; 33 -> 184; 34 -> 53; 35 -> 67; 36 -> 150; 37 -> 11; 38 -> 130; 39 -> 151
                    40 -> 36; 41 -> 64; 42 -> 224; 43 -> 22; 44 -> 62; 45 -> 204; 46 -> 187; 47 -> 61; 48 -> 7; 49 -> 93
                    50 -> 102; 51 -> 28; 52 -> 131; 53 -> 219; 54 -> 129; 55 -> 59; 56 -> 185; 57 -> 16; 58 -> 205; 59 -> 34
                    60 -> 154; 61 -> 209; 62 -> 50; 63 -> 101; 64 -> 153; 65 -> 142; 66 -> 214; 67 -> 215; 68 -> 21; 69 -> 244
                    70 -> 175; 71 -> 159; 72 -> 123; 73 -> 72; 74 -> 208; 75 -> 157; 76 -> 139; 77 -> 89; 78 -> 33; 79 -> 92
                    80 -> 52; 81 -> 168; 82 -> 2; 83 -> 87; 84 -> 82; 85 -> 41; 86 -> 158; 87 -> 140; 88 -> 238; 89 -> 143
                    90 -> 149; 91 -> 193; 92 -> 107; 93 -> 210; 94 -> 4; 95 -> 91; 96 -> 182; 97 -> 255; 98 -> 56; 99 -> 110
                    100 -> 5; 101 -> 20; 102 -> 146; 103 -> 155; 104 -> 206; 105 -> 135; 106 -> 99; 107 -> 222; 108 -> 39; 109 -> 231
                    110 -> 108; 111 -> 164; 112 -> 70; 113 -> 24; 114 -> 166; 115 -> 161; 116 -> 51; 117 -> 230; 118 -> 27; 119 -> 203
                    120 -> 23; 121 -> 98; 122 -> 246; 123 -> 60; 124 -> 78; 125 -> 111; 126 -> 14; 127 -> 236; 128 -> 186; 129 -> 19
                    130 -> 128; 131 -> 127; 132 -> 80; 133 -> 179; 134 -> 105; 135 -> 109; 136 -> 97; 137 -> 112; 138 -> 6; 139 -> 133
                    140 -> 42; 141 -> 63; 142 -> 10; 143 -> 137; 144 -> 45; 145 -> 201; 146 -> 17; 147 -> 90; 148 -> 31; 149 -> 156
                    150 -> 118; 151 -> 217; 152 -> 233; 153 -> 148; 154 -> 250; 155 -> 174; 156 -> 30; 157 -> 119; 158 -> 216; 159 -> 138
                    160 -> 147; 161 -> 188; 162 -> 213; 163 -> 199; 164 -> 69; 165 -> 228; 166 -> 141; 167 -> 104; 168 -> 46; 169 -> 83
                    170 -> 173; 171 -> 48; 172 -> 95; 173 -> 232; 174 -> 9; 175 -> 227; 176 -> 26; 177 -> 65; 178 -> 165; 179 -> 247
                    180 -> 172; 181 -> 116; 182 -> 75; 183 -> 35; 184 -> 176; 185 -> 191; 186 -> 1; 187 -> 226; 188 -> 225; 189 -> 223
                    190 -> 115; 191 -> 76; 192 -> 13; 193 -> 55; 194 -> 145; 195 -> 197; 196 -> 38; 197 -> 113; 198 -> 8; 199 -> 126
                    200 -> 189; 201 -> 242; 202 -> 243; 203 -> 94; 204 -> 220; 205 -> 47; 206 -> 29; 207 -> 235; 208 -> 121; 209 -> 196
                    210 -> 194; 211 -> 190; 212 -> 25; 213 -> 18; 214 -> 241; 215 -> 239; 216 -> 54; 217 -> 74; 218 -> 124; 219 -> 71
                    220 -> 240; 221 -> 43; 222 -> 181; 223 -> 253; 224 -> 88; 225 -> 86; 226 -> 114; 227 -> 234; 228 -> 144; 229 -> 103
                    230 -> 3; 231 -> 66; 232 -> 58; 233 -> 40; 234 -> 170; 235 -> 37; 236 -> 77; 237 -> 212; 238 -> 248; 239 -> 85
                    240 -> 152; 241 -> 81; 242 -> 171; 243 -> 169; 244 -> 245; 245 -> 134; 246 -> 136; 247 -> 211; 248 -> 254; 249 -> 68
                    250 -> 249; 251 -> 180; 252 -> 12; 253 -> 198; 254 -> 192
                    else -> 252
                }
                // evenKey takes the low byte and oddKey the second byte of keyBits xor seed, each
                // minus offset and wrapped into 0..255; for example, a low byte of 16 with offset
                // 44 gives 16 - 44 = -28, which becomes 228.
                val mixed = keyBits xor seed
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        // The key is rotated right by 3 within 8 bits and mixed with the character
                        // just decoded, so each output depends on every earlier character of the
                        // same parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    }
                    else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Interned so that repeated lookups share one instance.
                decryptedStrings[slot] = String(chars).intern()
            }
            return decryptedStrings[slot]!!
        }
    }

    /**
     * An id shorter than seven characters is used whole.
     */
    private val name: String = uniqueId.take(7)

    /**
     * The two counters belong to this instance and their names end with name, so wrappers for
     * different ports report separately.
     */
    private val meter = TelemetryManager.getMeter(RDCT)
    /**
     * Counts bytes read from the client socket and fired toward the destination by the reader
     * thread in monitorOneConnection.
     */
    private val sentBytesCounter = meter.counterBuilder(decryptString(1589748030 - 17814, -1589748030 - -19013, 98193132044435L.toInt()) + name)
        .setUnit(decryptString(1589748030 - 17807, -1589748030 - -12536, 98193132044435L.toInt())).build()
    /**
     * Counts bytes that arrive through toServerSocket; they are added before the write to the
     * client, so bytes of a failed write still count.
     */
    private val receivedBytesCounter = meter.counterBuilder(decryptString(1589748030 - 17808, -1589748030 - -12785, 98193132044435L.toInt()) + name)
        .setUnit(decryptString(1589748030 - 17809, 1589748030 - 27677, 98193132044435L.toInt())).build()

    /**
     * Null until start runs; start and changeListeningSocket replace it together with
     * _trafficThread.
     */
    private var _serverSocket: ServerSocket? = null
    private var _trafficThread: Thread? = null

    /**
     * Reading this before start throws through error; the termination handler below reads it too,
     * so a lifetime ended before start only logs a warning.
     */
    private val serverSocket: ServerSocket
        get() = _serverSocket ?: error(decryptString(-2094629670 + 64989, 2094629670 - 58331, 103712775692678L.toInt()))

    private val trafficThread: Thread
        get() = _trafficThread ?: error(decryptString(1186445640 + 40490, -1186445640 - 28932, 62986881879104L.toInt()))

    /**
     * Registered at construction, so termination closes whichever listening socket is current at
     * that moment; the accept it unblocks throws SocketException, and that ends the accept loop.
     */
    init {
        lifetime.onTermination {
            try {
                logger.debug { decryptString(1373613600 - 57599, 1373482530 + 61509, 115136561862147L.toInt()) }
                if (!serverSocket.isClosed) {
                    serverSocket.close()
                }
            }
            catch (t: Throwable) {
                logger.warn(t)
            }
        }
    }

    /**
     * Read from the registry on every call, so a changed value affects only sockets created
     * afterwards; zero or a negative value leaves accept without a timeout.
     */
    private fun getAcceptTimeout(): Int {
        return Registry.intValue(decryptString(-521265390 - 49044, 521396460 - 61738, 47553356579905L.toInt()))
    }

    /**
     * A value of zero or less leaves reads from client sockets without a timeout.
     */
    private fun getClientConnectionTimeout(): Int {
        return Registry.intValue(decryptString(-2090173290 - 42875, -2090173290 - 56478, 15485561851435L.toInt()))
    }

    /**
     * Order matters: createListeningSocket sets rdPortState, and createListeningThread then reads
     * it with getValueOrThrow to name the thread. The thread starts last, after both fields are
     * assigned.
     */
    fun start() {
        _serverSocket = createListeningSocket()
        _trafficThread = createListeningThread(serverSocket)
        val readableRdState = rdPort.rdPortState.getValueOrThrow().readable()
        logger.info(decryptString(-1809159210 - 8595, 1809159210 - 5156, 27632010416496L.toInt()) + readableRdState +
                    decryptString(-1809159210 - 8594, -1809159210 - 488, 27632010416496L.toInt()) + rdPort.portNumber)
        trafficThread.start()
    }

    /**
     * The replacement is bound before the old socket is closed, so a bind failure propagates out
     * and leaves the current socket and thread untouched. The new thread's name reads rdPortState
     * before the posted update runs, so the name carries the previous address.
     */
    fun changeListeningSocket(newPort: Int) {
        val newListeningSocket = createNewSocket(newPort)
        val newTrafficThread = createListeningThread(newListeningSocket)
        // Closing makes the old accept thread hit SocketException and exit; connections already
        // accepted keep their own sockets and lifetimes.
        serverSocket.close()
        _serverSocket = newListeningSocket
        _trafficThread = newTrafficThread

        // Posted with ModalityState.any() so it runs even while a modal dialog is open;
        // serverSocket is read when the runnable executes, so it reports whichever socket is
        // current then.
        application.invokeLater({
                                    rdPort.rdPortState.set(
                                      RdPortState(
                                        SocketState.LISTENING,
                                        (serverSocket.localSocketAddress as InetSocketAddress).toRdSocketAddress(),
                                        null
                                      )
                                    )
                                }, ModalityState.any())
        trafficThread.start()
    }

    /**
     * Reuses the host from the current rdPortState and falls back to a fixed host from the string
     * table when there is none. A newPort of 0 lets the system pick a free port, which the posted
     * state update then reports. There is no busy-port fallback here, and this method does not set
     * rdPortState.
     */
    private fun createNewSocket(port: Int): ServerSocket {
        val newSocket = ServerSocket()
        // SO_REUSEADDR has to be set before bind to take effect.
        newSocket.reuseAddress = true
        if (getAcceptTimeout() > 0) {
            newSocket.soTimeout = getAcceptTimeout()
        }

        val clientListaddr = rdPort.rdPortState.valueOrNull?.socketAddress?.toSocketAddress()
        val addr = clientListaddr?.address
                   ?: Inet4Address.getByName(decryptString(35913180 + 22096, -35913180 - 7412, 105888159649561L.toInt()))
        // The second argument, 1000, is the accept backlog.
        newSocket.bind(InetSocketAddress(addr, port), 1000)

        return newSocket
    }

    /**
     * Binds to desiredSocketAddress, or to a fixed host on rdPort.portNumber, and records
     * LISTENING with that address. On IOException, REASSIGN_WHEN_BUSY binds port 0 on the same
     * host, and ERROR_WHEN_BUSY rethrows to the caller of start.
     */
    private fun createListeningSocket(): ServerSocket {
        val portStrategy = rdPort.portStrategy

        val clientListaddr = rdPort.desiredSocketAddress
                             ?: RdSocketAddress(decryptString(2137358490 + 59505, -2137358490 - 47701, 89981702271549L.toInt()), rdPort.portNumber)

        val socket = ServerSocket()
        socket.reuseAddress = true
        if (getAcceptTimeout() > 0) {
            socket.soTimeout = getAcceptTimeout()
        }

        try {
            socket.bind(clientListaddr.toSocketAddress(), 1000)
            // The state holds the requested address as given, not the address the socket reports.
            rdPort.rdPortState.set(RdPortState(SocketState.LISTENING, clientListaddr, null))
            return socket
        }
        catch (e: IOException) {
            return when (portStrategy) {
                PortStrategy.REASSIGN_WHEN_BUSY -> {
                    val unspecifiedAddress = clientListaddr.toSocketAddress().address
                    // Example: the desired port 8080 is busy, so this binds port 0, the system
                    // picks, say, 53211, and the state records the same host with 53211.
                    socket.bind(InetSocketAddress(unspecifiedAddress, 0), 1000)
                    rdPort.rdPortState.set(
                      RdPortState(SocketState.LISTENING, RdSocketAddress(
                        unspecifiedAddress.hostAddress,
                        (socket.localSocketAddress as InetSocketAddress).port
                      ), null)
                    )
                    socket
                }
                PortStrategy.ERROR_WHEN_BUSY -> throw e
            }
        }
    }

    /**
     * Runs on the accept thread for each accepted socket and returns without blocking. It wires
     * the RdConnection handlers and creates the reader thread without starting it; the thread
     * starts only when ready fires. The connection is published to rdPort.connections last, after
     * every handler is in place.
     */
    private fun monitorOneConnection(clientSocket: Socket) {
        val portNumber = rdPort.portNumber
        // A random id per connection; it is the RdConnection id and ties this connection's log
        // lines and thread name together.
        val connectionId = UUID.randomUUID().toString()

        logger.debug {
            val localPort = clientSocket.port
            val readableRdState = rdPort.rdPortState.getValueOrThrow().readable()
            decryptString(-515498310 - -32378, -515498310 - -32308, 25777878238750L.toInt()) + localPort +
            decryptString(-515498310 - -32379, 515498310 - 56092, 25777878238750L.toInt()) + readableRdState +
            decryptString(-515498310 - -32379, 515498310 - 56092, 25777878238750L.toInt()) + portNumber +
            decryptString(-515498310 - -32376, 515498310 - 42404, 25777878238750L.toInt()) + connectionId
        }
        // A read that exceeds this timeout ends the reader loop; it is not retried.
        if (getClientConnectionTimeout() > 0) {
            clientSocket.soTimeout = getClientConnectionTimeout()
        }

        // Every handler below is bound to this nested lifetime, so it ends when the wrapper's
        // lifetime ends or when a handler terminates it; on termination the client socket is
        // closed.
        val connectionLifetimeDef = lifetime.createNested()
        val connectionLifetime = connectionLifetimeDef.lifetime

        // The scheduler lives as long as the connection and is handed to rdConnection through
        // setScheduler.
        val connectionScheduler = SingleThreadScheduler(connectionLifetime, decryptString(-515498310 - -32377, 515498310 - 41903, 25777878238750L.toInt()) + portNumber)

        val rdConnection = RdConnection(connectionId, clientSocket.port)
        rdConnection.setScheduler(connectionScheduler)
        // Bytes coming from the destination side are written to the client; if the write fails,
        // the whole connection is terminated.
        rdConnection.toServerSocket.advise(connectionLifetime) { debugInfo ->
            logger.trace {
                val counter = debugInfo.counter
                val size = debugInfo.bytes.size
                decryptString(1254077760 + 37887, 1254077760 + 46778, 84972887101978L.toInt()) + counter +
                decryptString(1254077760 + 37884, -1254077760 - 49333, 84972887101978L.toInt()) + size +
                decryptString(1254077760 + 37882, 1254077760 + 28963, 84972887101978L.toInt()) + connectionId
            }
            try {
                receivedBytesCounter.add(debugInfo.bytes.size.toLong())
                clientSocket.getOutputStream().write(debugInfo.bytes)
            }
            catch (ex: IOException) {
                logger.warn(decryptString(1254077760 + 37885, -1254077760 - 49424, 84972887101978L.toInt()) + connectionId)
                connectionLifetimeDef.terminate()
            }
        }
        // The destination has stopped sending, so this half-closes the client's direction with
        // shutdownOutput. The two destination signals mirror each other: whichever arrives second
        // finds the other direction already shut and terminates the lifetime.
        rdConnection.destinationSocketInputShutdown.advise(connectionLifetime) {
            logger.debug {
                decryptString(-205910970 - 60710, 205910970 + 40335, 8289080902713L.toInt()) + portNumber +
                decryptString(-205910970 - 60717, -205910970 - 39942, 8289080902713L.toInt()) + connectionId
            }
            try {
                clientSocket.shutdownOutput()

                if (clientSocket.isInputShutdown || clientSocket.isClosed) {
                    logger.debug {
                        decryptString(-205910970 - 60707, -205910970 - 48072, 8289080902713L.toInt()) + portNumber +
                        decryptString(-205910970 - 60717, -205910970 - 39942, 8289080902713L.toInt()) + connectionId
                    }
                    connectionLifetimeDef.terminate()
                }
            }
            catch (t: Throwable) {
                logger.warn(decryptString(-205910970 - 60708, 206042040 - 64925, 8289080902713L.toInt()) + portNumber +
                            decryptString(-205910970 - 60717, -205910970 - 39942, 8289080902713L.toInt()) + connectionId, t)
            }
        }
        // This mirrors the handler above: when the destination stops reading, the client's input
        // is shut, and the connection ends once output is also shut or the socket is closed.
        rdConnection.destinationSocketOutputShutdown.advise(connectionLifetime) {
            logger.debug {
                decryptString(-940558320 - -4549, 940558320 - 15691, 27469670273737L.toInt()) + portNumber +
                decryptString(-940558320 - -4569, -940558320 - 4448, 27469670273737L.toInt()) + connectionId
            }
            try {
                clientSocket.shutdownInput()

                if (clientSocket.isOutputShutdown || clientSocket.isClosed) {
                    logger.debug {
                        decryptString(-940558320 - -4548, 940558320 - 15663, 27469670273737L.toInt()) + portNumber +
                        decryptString(-940558320 - -4569, -940558320 - 4448, 27469670273737L.toInt()) + connectionId
                    }
                    connectionLifetimeDef.terminate()
                }
            }
            catch (t: Throwable) {
                logger.warn(decryptString(-940558320 - -4551, 940558320 + 2871, 27469670273737L.toInt()) + portNumber +
                            decryptString(-940558320 - -4569, -940558320 - 4448, 27469670273737L.toInt()) + connectionId, t)
            }
        }

        // Closing the client socket also makes the reader thread's blocked read throw, which ends
        // its loop. Errors during close are logged but do not stop the removal posted below.
        connectionLifetime.onTermination {
            try {
                logger.apply {
                    debug {
                        val localPort = clientSocket.port
                        val readableRdState = rdPort.rdPortState.getValueOrThrow().readable()
                        decryptString(-607247310 + 40525, 607247310 - 29079, 127091770055008L.toInt()) + localPort +
                        decryptString(-607247310 + 40473, 607247310 - 33402, 127091770055008L.toInt()) + readableRdState +
                        decryptString(-607247310 + 40473, 607247310 - 33402, 127091770055008L.toInt()) + portNumber +
                        decryptString(-607247310 + 40462, -607247310 + 35047, 127091770055008L.toInt()) + connectionId
                    }
                    debug { decryptString(-607247310 + 40510, 607247310 - 34760, 127091770055008L.toInt()) + connectionId }
                    if (!clientSocket.isClosed) {
                        trace { decryptString(-607247310 + 40511, 607247310 - 38370, 127091770055008L.toInt()) + connectionId }
                        clientSocket.close()
                    }
                }
            }
            catch (t: Throwable) {
                logger.error(t)
            }

            // This removal pairs with the add posted at the end of this method.
            application.invokeLater({
                                        rdPort.connections.remove(rdConnection)
                                    })
        }


        // Client connection Monitoring
        val threadName = decryptString(-515498310 - -32374, -515498310 + 57145, 25777878238750L.toInt()) + connectionId
        // Created unstarted; it reads up to 4096 bytes at a time from the client and fires a
        // numbered copy of each chunk.
        val connectionThread =
            thread(start = false, isDaemon = true, name = threadName) {
                // The buffer is reused across reads; take(size).toByteArray() copies each chunk,
                // so the next read cannot overwrite a payload already fired.
                val buffer = ByteArray(4096)
                // Chunks are numbered from 0, and the number advances only after a successful
                // fire; reads of 4096 and then 100 bytes go out as counters 0 and 1.
                var counter = 0
                logger.debug {
                    decryptString(1303229010 - 64965, 1303097940 + 62688, 127222529437599L.toInt()) + threadName +
                    decryptString(1303229010 - 64966, -1303229010 + 64489, 127222529437599L.toInt())
                }
                // The loop also exits on end of stream, a zero-length read, a timeout or any
                // exception.
                while (connectionLifetime.isAlive) {
                    try {
                        logger.trace { decryptString(1303229010 - 64967, 1303229010 - 65001, 127222529437599L.toInt()) + connectionId }
                        val size = clientSocket.getInputStream().read(buffer)
                        // A read of -1 means the client has shut its sending side.
                        if (size == -1) {
                            logger.debug { decryptString(1303229010 - 64968, 1303229010 - 48710, 127222529437599L.toInt()) + connectionId }
                            break
                        }
                        // A blocking read into a non-empty buffer returns at least one byte, so 0
                        // is treated as an error.
                        if (size == 0) {
                            logger.error(decryptString(1303229010 - 64969, 1303229010 - 60262, 127222529437599L.toInt()) + connectionId)
                            break
                        }
                        sentBytesCounter.add(size.toLong())

                        logger.trace {
                            decryptString(1303229010 - 64970, 1303097940 + 61122, 127222529437599L.toInt()) + counter +
                            decryptString(1303229010 - 64955, 1303229010 - 49700, 127222529437599L.toInt()) + size +
                            decryptString(1303229010 - 64915, 1303229010 - 54892, 127222529437599L.toInt()) + connectionId
                        }

                        rdConnection.toDestinationSocket.fire(DebugTrafficInfo(counter, buffer.take(size).toByteArray()))
                    }
                    catch (e: SocketTimeoutException) {
                        // Unlike the accept loop, a read timeout is final here and ends reading
                        // for this connection.
                        logger.debug {
                            decryptString(1303229010 - 64956, -1303097940 - 61024, 127222529437599L.toInt()) + clientSocket.soTimeout +
                            decryptString(1303229010 - 64957, -1303097940 - 62045, 127222529437599L.toInt()) + connectionId
                        }
                        break
                    }
                    catch (e: IOException) {
                        val exceptionClass = e.javaClass
                        // The fallback covers exceptions that have no message.
                        val exceptionMessage = e.message ?: decryptString(1303229010 - 64958, -1303229010 + 62482, 127222529437599L.toInt())
                        logger.warn(decryptString(1303229010 - 64959, -1303097940 - 62024, 127222529437599L.toInt()) + exceptionClass +
                                    decryptString(1303229010 - 64960, -1303097940 - 60182, 127222529437599L.toInt()) + exceptionMessage +
                                    decryptString(1303229010 - 64961, 1303097940 + 58306, 127222529437599L.toInt()) + connectionId)
                        break
                    }
                    catch (e: Throwable) {
                        logger.error(decryptString(1303229010 - 64962, 1303097940 + 65482, 127222529437599L.toInt()) + connectionId, e)
                        break
                    }
                    counter++
                }
                logger.debug { decryptString(1303229010 - 64947, 1303229010 - 63113, 127222529437599L.toInt()) + connectionId }

                // Fired on every exit from the loop, so the peer learns that nothing more will
                // come from the client; it does not terminate the lifetime itself.
                rdConnection.acceptedConnectionSocketInputShutdown.fire(Unit)

                // A closed socket cannot be written either, so output shutdown is signalled as
                // well.
                if (clientSocket.isClosed) {
                    logger.debug { decryptString(1303229010 - 64948, -1303097940 - 54414, 127222529437599L.toInt()) + connectionId }
                    rdConnection.acceptedConnectionSocketOutputShutdown.fire(Unit)
                }
                logger.debug(decryptString(1303229010 - 64949, -1303097940 - 57924, 127222529437599L.toInt()) + threadName +
                             decryptString(1303229010 - 64950, 1303229010 - 61736, 127222529437599L.toInt()))
            }

        // The reader thread starts only when ready fires, so no client bytes are fired before the
        // peer is prepared.
        rdConnection.ready.advise(connectionLifetime) {
            logger.debug { decryptString(783929670 - 57570, 783798600 + 48513, 61659334372192L.toInt()) + connectionId }
            connectionThread.start()
        }

        logger.debug {
            val port = clientSocket.port
            val readableState = rdPort.rdPortState.getValueOrThrow().readable()
            decryptString(-515498310 - -32375, -515498310 + 39109, 25777878238750L.toInt()) + port +
            decryptString(-515498310 - -32379, 515498310 - 56092, 25777878238750L.toInt()) + readableState +
            decryptString(-515498310 - -32379, 515498310 - 56092, 25777878238750L.toInt()) + portNumber +
            decryptString(-515498310 - -32388, -515498310 + 54189, 25777878238750L.toInt()) + connectionId
        }

        // Posted with ModalityState.any(), matching the state update in changeListeningSocket.
        application.invokeLater({
                                    rdPort.connections.add(rdConnection)
                                }, ModalityState.any())
    }

    /**
     * Returns an unstarted daemon thread; its name takes rdPortState at creation time, while the
     * body reads the state again when it runs. Accept timeouts only re-check the lifetime,
     * SocketException or any other Throwable ends the loop, and the socket is closed afterwards if
     * still open.
     */
    private fun createListeningThread(listeningSocket: ServerSocket): Thread {
        val portNumber = rdPort.portNumber
        val readableForLog = rdPort.rdPortState.getValueOrThrow().readable()
        return thread(start = false, isDaemon = true,
                      name = decryptString(133822470 - 21398, 133822470 - 2299, 3942913785681L.toInt()) + readableForLog +
                             decryptString(133822470 - 21388, -133822470 - -14187, 3942913785681L.toInt()) + portNumber) {
            val rdState = rdPort.rdPortState.getValueOrThrow().readable()
            logger.info(decryptString(-1626709770 - 12323, 1626709770 + 17298, 73919055408086L.toInt()) + rdState +
                        decryptString(-1626709770 - 12281, 1626709770 + 3288, 73919055408086L.toInt()) + portNumber)
            while (lifetime.isAlive) {
                try {
                    // Blocks for at most the accept timeout when one is set; a timeout lands in
                    // the empty catch below, and the loop re-checks the lifetime.
                    val clientSocket = listeningSocket.accept()

                    // The lifetime may have ended while accept was blocked; a client accepted that
                    // late is closed instead of monitored.
                    if (lifetime.isAlive) {
                        logger.trace {
                            val clientPort = clientSocket.port
                            val readablePortState = rdPort.rdPortState.getValueOrThrow().readable()
                            decryptString(-1626709770 - 12326, 1626709770 + 21504, 73919055408086L.toInt()) + clientPort +
                            decryptString(-1626709770 - 12281, 1626709770 + 3288, 73919055408086L.toInt()) + readablePortState +
                            decryptString(-1626709770 - 12281, 1626709770 + 3288, 73919055408086L.toInt()) + portNumber
                        }

                        // Handled inline, because monitorOneConnection returns without blocking
                        // and accept resumes at once.
                        monitorOneConnection(clientSocket)
                    }
                    else {
                        logger.trace { decryptString(-1626709770 - 12325, -1626709770 - 16040, 73919055408086L.toInt()) }
                        clientSocket.close()
                    }
                }
                catch (e: SocketTimeoutException) {
                }
                catch (e: SocketException) {
                    // Closing listeningSocket from another thread ends up here, as happens on
                    // lifetime termination and in changeListeningSocket, so this is the usual
                    // exit.
                    logger.warn(decryptString(-1626709770 - 12360, 1626709770 + 22248, 73919055408086L.toInt()), e)
                    break
                }
                catch (t: Throwable) {
                    logger.error(t)
                    break
                }
            }
            // Covers exits through a Throwable while the socket is still open.
            try {
                if (!listeningSocket.isClosed) {
                    listeningSocket.close()
                }
            }
            catch (t: Throwable) {
                logger.warn(t)
            }
            // Read at exit, so after changeListeningSocket it may already describe the replacement
            // socket.
            val closedState = rdPort.rdPortState.getValueOrThrow().readable()
            logger.info(decryptString(-1626709770 - 12359, 1626709770 - 5336, 73919055408086L.toInt()) + closedState +
                        decryptString(-1626709770 - 12281, 1626709770 + 3288, 73919055408086L.toInt()) + portNumber)
        }
    }
}
