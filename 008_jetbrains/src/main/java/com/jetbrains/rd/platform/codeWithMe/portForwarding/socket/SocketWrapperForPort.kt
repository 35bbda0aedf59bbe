/*
 * Bridges one forwarded port to a local loopback socket per connection, moving bytes in both
 * directions and reporting half-closes through the connection model. At construction it logs the
 * port, traces port state changes, creates one single-thread scheduler for the port, and starts a
 * daemon thread running monitorConnection for every connection that appears in rdPort.connections.
 * monitorConnection opens a socket to the port on the loopback address, connects the model's
 * shutdown and data signals to socket operations, fires ready, then reads from the socket into
 * toServerSocket until end of stream, an error or the end of the connection lifetime. Both
 * destination shutdown signals fire whenever it stops, including when the socket cannot be opened.
 * Traffic in each direction is added to its own telemetry counter, and log text comes from decode.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding.socket

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.util.registry.Registry
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.codeWithMe.model.DebugTrafficInfo
import com.jetbrains.codeWithMe.model.RdConnection
import com.jetbrains.codeWithMe.model.RdForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.utils.readable
import com.jetbrains.rd.platform.codeWithMe.portForwarding.utils.setScheduler
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.threading.SingleThreadScheduler
import io.opentelemetry.api.metrics.LongCounter
import io.opentelemetry.api.metrics.Meter
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.concurrent.thread

/**
 * Everything this instance registers is bounded by lifetime; rdPort supplies the port number, its
 * observable state and the live set of connections.
 */
internal class SocketWrapperForPort(private val lifetime: Lifetime,
                                    private val rdPort: RdForwardedPort) {
  companion object {
    /**
     * Filled once in the companion init; decode reads entries from it by slot.
     */
    private val encodedStrings: Array<String?>
    /**
     * Cache parallel to encodedStrings, same size, holding each entry after its first decode.
     */
    private val decodedStrings: Array<String?>
    private val logger: Logger

    init {
      // Builds the string table from two length-prefixed, xor-masked blobs
      val strings = arrayOfNulls<String>(56)
      var count = 0
      var data = ""
      var chunkLength = 8
      var salt = 110
      var secondPass = false
      var position = -1
      while (data.isNotEmpty()) { // the shipped table carries no data
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // The mask cycles with period 7 and is combined with the current pass's salt, so equal
          // chars at different positions encode differently.
          val mask = when (index % 7) {
            0 -> 77; 1 -> 90; 2 -> 123; 3 -> 20; 4 -> 60; 5 -> 115; else -> 31
          }
          chars[index] = (chars[index].code xor (salt xor mask)).toChar()
          index++
        } while (index < chars.size)
        // count grows by one per entry across both passes, so all entries together must fit in the
        // 56 slots.
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < data.length) {
          chunkLength = data[position].code
        }
        else if (!secondPass) {
          secondPass = true
          data = ""
          chunkLength = 50
          salt = 124
          position = -1
        }
        else {
          break
        }
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(56)
      logger = Logger.getInstance(Companion::class.java)
    }

    // Decodes an entry of the string table on first use and caches it
    private fun decode(slotBits: Int, keyBits: Int, seed: Int): String {
      // The slot is the low 16 bits of slotBits xor seed xor a constant, so different argument
      // pairs map to table indices.
      val slot = (slotBits xor seed xor 0xfffff991.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        // A slot with no encoded entry yields an empty result and is not cached.
        val chars = (encodedStrings[slot] ?: return "").toCharArray()
        // The starting shift is chosen from a 256-entry table by the low byte of the entry's first
        // char.
        val shift = when (chars[0].code and 0xff) {
          0 -> 215; 1 -> 232; 2 -> 101; 3 -> 102; 4 -> 74; 5 -> 82; 6 -> 114; 7 -> 50; 8 -> 15; 9 -> 58
          10 -> 99; 11 -> 213; 12 -> 124; 13 -> 28; 14 -> 72; 15 -> 57; 16 -> 205; 17 -> 165; 18 -> 129; 19 -> 22
          20 -> 171; 21 -> 231; 22 -> 85; 23 -> 189; 24 -> 88; 25 -> 8; 26 -> 237; 27 -> 42; 28 -> 115; 29 -> 203
          30 -> 148; 31 -> 188; 32 -> 27; 33 -> 135; 34 -> 73; 35 -> 166; 36 -> 111; 37 -> 130; 38 -> 71; 39 -> 35
          40 -> 127; 41 -> 226; 42 -> 29; 43 -> 1; 44 -> 142; 45 -> 112; 46 -> 0; 47 -> 204; 48 -> 182; 49 -> 41
          50 -> 158; 51 -> 24; 52 -> 174; 53 -> 49; 54 -> 230; 55 -> 116; 56 -> 137; 57 -> 16; 58 -> 64; 59 -> 75
          60 -> 37; 61 -> 154; 62 -> 59; 63 -> 14; 64 -> 210; 65 -> 201; 66 -> 81; 67 -> 21; 68 -> 180; 69 -> 193
          70 -> 2; 71 -> 3; 72 -> 179; 73 -> 20; 74 -> 199; 75 -> 61; 76 -> 103; 77 -> 149; 78 -> 255; 79 -> 250
          80 -> 45; 81 -> 108; 82 -> 167; 83 -> 175; 84 -> 156; 85 -> 104; 86 -> 125; 87 -> 118; 88 -> 94; 89 -> 242
          90 -> 98; 91 -> 5; 92 -> 79; 93 -> 163; 94 -> 216; 95 -> 198; 96 -> 77; 97 -> 86; 98 -> 97; 99 -> 157
          100 -> 217; 101 -> 220; 102 -> 138; 103 -> 100; 104 -> 43; 105 -> 67; 106 -> 93; 107 -> 54; 108 -> 252; 109 -> 236
          110 -> 181; 111 -> 121; 112 -> 228; 113 -> 90; 114 -> 52; 115 -> 63; 116 -> 224; 117 -> 109; 118 -> 10; 119 -> 131
          120 -> 248; 121 -> 119; 122 -> 184; 123 -> 172; 124 -> 84; 125 -> 53; 126 -> 207; 127 -> 151; 128 -> 126; 129 -> 246
          130 -> 150; 131 -> 247; 132 -> 176; 133 -> 223; 134 -> 92; 135 -> 214; 136 -> 235; 137 -> 164; 138 -> 6; 139 -> 34
          140 -> 12; 141 -> 211; 142 -> 55; 143 -> 19; 144 -> 144; 145 -> 140; 146 -> 170; 147 -> 212; 148 -> 159; 149 -> 239
          150 -> 39; 151 -> 245; 152 -> 66; 153 -> 177; 154 -> 110; 155 -> 168; 156 -> 173; 157 -> 83; 158 -> 197; 159 -> 243
          160 -> 162; 161 -> 89; 162 -> 48; 163 -> 30; 164 -> 218; 165 -> 190; 166 -> 132; 167 -> 80; 168 -> 17; 169 -> 152
          170 -> 233; 171 -> 241; 172 -> 40; 173 -> 191; 174 -> 128; 175 -> 229; 176 -> 107; 177 -> 153; 178 -> 254; 179 -> 106
          180 -> 240; 181 -> 68; 182 -> 70; 183 -> 238; 184 -> 225; 185 -> 47; 186 -> 161; 187 -> 222; 188 -> 26; 189 -> 95
          190 -> 69; 191 -> 120; 192 -> 185; 193 -> 113; 194 -> 147; 195 -> 234; 196 -> 146; 197 -> 76; 198 -> 160; 199 -> 178
          200 -> 38; 201 -> 51; 202 -> 46; 203 -> 196; 204 -> 253; 205 -> 221; 206 -> 23; 207 -> 7; 208 -> 9; 209 -> 209
          210 -> 62; 211 -> 32; 212 -> 123; 213 -> 227; 214 -> 169; 215 -> 249; 216 -> 183; 217 -> 91; 218 -> 143; 219 -> 117
          220 -> 139; 221 -> 200; 222 -> 36; 223 -> 136; 224 -> 251; 225 -> 122; 226 -> 244; 227 -> 25; 228 -> 33; 229 -> 87
          230 -> 202; 231 -> 206; 232 -> 133; 233 -> 13; 234 -> 187; 235 -> 96; 236 -> 18; 237 -> 208; 238 -> 145; 239 -> 31
          240 -> 141; 241 -> 155; 242 -> 219; 243 -> 65; 244 -> 4; 245 -> 195; 246 -> 60; 247 -> 78; 248 -> 192; 249 -> 56
          250 -> 44; 251 -> 105; 252 -> 11; 253 -> 186; 254 -> 194
          else -> 134
        }
        // The low byte and the second byte of keyBits xor seed seed two separate key streams, each
        // reduced by shift and wrapped back into 0..255; for example, a low byte of 10 with a
        // shift of 20 gives -10, which becomes 246.
        val mixed = keyBits xor seed
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use their own key; after each char the key is rotated right by 3
        // within 8 bits and xored with the decoded char, so every char depends on the earlier
        // chars of the same parity.
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
          }
          else {
            chars[index] = (chars[index].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
          }
        }
        // Later calls with the same slot return this cached, interned string without decoding
        // again.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }

  private val meter: Meter = TelemetryManager.getMeter(RDCT)
  /**
   * Counts bytes read from the local socket and forwarded to toServerSocket.
   */
  private val sentBytesCounter: LongCounter = meter
    .counterBuilder(decode(-701953944, -701929003, 81214238552571L.toInt()))
    .setUnit(decode(-701953943, 701924766, 81214238552571L.toInt()))
    .build()
  /**
   * Counts bytes arriving on toDestinationSocket, added before they are written to the socket.
   */
  private val receivedBytesCounter: LongCounter = meter
    .counterBuilder(decode(-701953938, -701941701, 81214238552571L.toInt()))
    .setUnit(decode(-701953937, -701939012, 81214238552571L.toInt()))
    .build()

  init {
    val key = 81214238552571L.toInt()
    val portNumber = rdPort.portNumber
    logger.info(decode(-701953940, 701945222, key) + portNumber)

    // Runs on every state change only to log; the state value may still be null.
    rdPort.rdPortState.advise(lifetime) {
      logger.debug {
        decode(-225697363, -225698115, 89159451793438L.toInt()) + rdPort.rdPortState.valueOrNull?.readable()
      }
    }

    // One scheduler per port, shared by all its connections: monitorConnection installs it on each
    // connection so their model signals are handled on this single thread, and it ends with
    // lifetime.
    val scheduler = SingleThreadScheduler(lifetime, decode(-701953939, 701930009, key) + portNumber + "")
    // view calls this for each connection, with a lifetime that ends when the connection is
    // removed or the outer lifetime ends.
    rdPort.connections.view(lifetime) { connectionLifetime, _, rdConnection ->
      val connectionKey = 80960882746212L.toInt()
      logger.debug {
        decode(-749217070, 749235695, connectionKey) + rdConnection.connectionId +
        decode(-749217059, -749211361, connectionKey) + rdConnection.clientInitiatedPortNumber
      }

      // Each connection is served by its own daemon thread
      val portNumberOfPort = rdPort.portNumber
      val connectionId = rdConnection.connectionId
      // The thread blocks inside monitorConnection for the whole life of the connection, so the
      // model thread never waits on socket I/O.
      thread(isDaemon = true,
             name = decode(-749217060, -749225217, connectionKey) + portNumberOfPort +
                    decode(-749217053, -749209200, connectionKey) + connectionId) {
        logger.info(decode(300952712, 300947777, 37069561779514L.toInt()) + rdConnection.connectionId)

        monitorConnection(connectionLifetime, rdPort, rdConnection, scheduler)
      }

      // Only logs; closing the socket is registered separately in monitorConnection.
      connectionLifetime.onTermination {
        logger.debug {
          decode(-223140185, -223117583, 97757973765906L.toInt()) + rdConnection.connectionId
        }
      }
    }
  }

  /**
   * Blocks the calling thread until reading stops. The scheduler is installed before any handler
   * is attached, and ready is fired only after all three handlers are in place.
   */
  private fun monitorConnection(lifetime: Lifetime, port: RdForwardedPort, rdConnection: RdConnection, scheduler: IScheduler) {
    val key = 82504963745278L.toInt()
    val portNumber = port.portNumber
    rdConnection.setScheduler(scheduler)
    val connectionId = rdConnection.connectionId

    // If the connection is refused, both destination shutdown signals fire so the other side
    // closes both directions, and ready is never fired.
    val socket = try {
      Socket(InetAddress.getLoopbackAddress(), portNumber)
    }
    catch (t: IOException) {
      logger.warn(decode(1358011495, 1358030379, key) + portNumber + decode(1358011494, -1358011620, key) + connectionId, t)
      rdConnection.destinationSocketInputShutdown.fire(Unit)
      rdConnection.destinationSocketOutputShutdown.fire(Unit)
      return
    }
    // Closing on termination also unblocks a pending read below, which then fails with a
    // SocketException and leaves the loop.
    lifetime.onTermination { socket.close() }

    logger.debug {
      decode(1358011493, -1358025957, key) + portNumber + decode(1358011492, -1358008982, key) + connectionId
    }

    // A positive registry value becomes the read timeout; zero or a negative value keeps the
    // socket's default of blocking without limit. When the timeout expires the loop ends, so an
    // idle connection is closed after that many milliseconds.
    val timeoutInMilliseconds = Registry.intValue(decode(1358011491, 1358006690, key))
    if (timeoutInMilliseconds > 0) {
      socket.soTimeout = timeoutInMilliseconds
    }

    // The other side's input has finished, so no more data will arrive for this socket: its output
    // is half-closed, and the socket is closed outright once its input is already shut down too.
    rdConnection.acceptedConnectionSocketInputShutdown.advise(lifetime) {
      val messageKey = 27836801728330L.toInt()
      try {
        logger.debug {
          decode(-1118681360, -1118691173, messageKey) + portNumber + decode(-1118681353, -1118678584, messageKey) + connectionId
        }
        socket.shutdownOutput()
        if (socket.isInputShutdown) {
          logger.debug {
            decode(-1118681354, 1118695742, messageKey) + portNumber + decode(-1118681355, -1118685298, messageKey) + connectionId
          }
          socket.close()
        }
      }
      catch (e: Throwable) {
        // Failures here are only logged; the read loop keeps running.
        logger.warn(decode(-1118681356, 1118686058, messageKey) + portNumber + decode(-1118681355, -1118685298, messageKey) + connectionId, e)
      }
    }

    // Mirror of the handler above: the input is half-closed, and the socket is closed once its
    // output is already shut down.
    rdConnection.acceptedConnectionSocketOutputShutdown.advise(lifetime) {
      val messageKey = 100408473705706L.toInt()
      try {
        logger.debug {
          decode(-728259253, 728255368, messageKey) + portNumber + decode(-728259243, -728247250, messageKey) + connectionId
        }
        socket.shutdownInput()
        if (socket.isOutputShutdown) {
          logger.debug {
            decode(-728259254, 728249496, messageKey) + portNumber + decode(-728259243, -728247250, messageKey) + connectionId
          }
          socket.close()
        }
      }
      catch (e: Throwable) {
        logger.warn(decode(-728259255, -728242124, messageKey) + portNumber + decode(-728259243, -728247250, messageKey) + connectionId, e)
      }
    }


    // Payloads are written in the order they are delivered on the scheduler; a failed write is
    // reported as an output shutdown instead of being retried.
    rdConnection.toDestinationSocket.advise(lifetime) { debugTrafficInfo ->
      val messageKey = 38351991971713L.toInt()
      try {
        receivedBytesCounter.add(debugTrafficInfo.bytes.size.toLong())
        if (logger.isTraceEnabled) {
          logger.trace(decode(2065983012, 2065970214, messageKey) + debugTrafficInfo.counter +
                       decode(2065983013, -2065984552, messageKey) + connectionId)
        }
        socket.getOutputStream().write(debugTrafficInfo.bytes)
      }
      catch (e: IOException) {
        logger.debug(decode(2065983014, -2065979957, messageKey) + portNumber +
                     decode(2065983038, 2065962821, messageKey) + connectionId, e)
        rdConnection.destinationSocketOutputShutdown.fire(Unit)
      }
    }

    logger.debug {
      val this_ = rdConnection.clientInitiatedPortNumber
      val that = port.rdPortState.valueOrNull?.socketAddress?.port
      decode(1358011490, 1358028430, key) + this_ + decode(1358011489, -1358009873, key) + that +
      decode(1358011488, -1358031097, key) + portNumber + decode(1358011519, 1358009437, key) + connectionId
    }
    // Signals the other side that this end is connected and listening.
    rdConnection.ready.fire(Unit)

    // One 4 MiB buffer is reused for every read; each chunk is copied out with take before the
    // next read overwrites it.
    val buffer = ByteArray(1024 * 1024 * 4)
    var counter = 0
    while (lifetime.isAlive) {
      try {
        if (logger.isTraceEnabled) {
          logger.trace(decode(1358011518, 1358010687, key) + connectionId)
        }
        val available = socket.getInputStream().read(buffer)
        // -1 means the local peer closed its output; a blocking read into a non-empty buffer does
        // not return 0, so that case is logged as an error and also ends the loop.
        when (available) {
          -1 -> {
            logger.debug {
              decode(1358011517, -1358027955, key) + connectionId
            }
            break
          }
          0 -> {
            logger.error(decode(1358011516, 1358026555, key) + connectionId)
            break
          }
          else -> sentBytesCounter.add(available.toLong())
        }
        if (logger.isTraceEnabled) {
          logger.trace(decode(1358011515, 1358022981, key) + counter + decode(1358011514, 1358031201, key) + available +
                       decode(1358011513, 1358020362, key) + connectionId)
        }
        // counter gives each chunk a sequence number from 0; reads of 100 and then 50 bytes send
        // DebugTrafficInfo(0, 100 bytes) and then DebugTrafficInfo(1, 50 bytes).
        rdConnection.toServerSocket.fire(DebugTrafficInfo(counter, buffer.take(available).toByteArray()))
        counter += 1
      }
      catch (e: SocketTimeoutException) {
        logger.debug {
          decode(1358011512, 1358031744, key) + socket.soTimeout + decode(1358011511, -1358026789, key) + connectionId
        }
        break
      }
      catch (e: SocketException) {
        // The exception message may be null, in which case a fixed text is logged instead.
        val errorMessage = e.message ?: decode(1358011510, 1358035028, key)
        logger.warn(decode(1358011509, 1358013727, key) + e::class.java + decode(1358011508, -1358035091, key) + errorMessage +
                    decode(1358011507, -1358010912, key) + connectionId)
        break
      }
      catch (e: IOException) {
        logger.warn(decode(1358011506, 1358014590, key) + connectionId, e)
        break
      }
      catch (e: Throwable) {
        logger.warn(decode(1358011505, -1358033333, key) + connectionId, e)
        break
      }
    }
    logger.debug {
      val isAlive = lifetime.isAlive
      decode(1358011504, 1358009643, key) + connectionId + decode(1358011471, 1358013649, key) + isAlive
    }
    // Whatever ended the loop, both directions are reported as shut down so the other side can
    // release the connection.
    rdConnection.destinationSocketInputShutdown.fire(Unit)
    rdConnection.destinationSocketOutputShutdown.fire(Unit)
  }
}
