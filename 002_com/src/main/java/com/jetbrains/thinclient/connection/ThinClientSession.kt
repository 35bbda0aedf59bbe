/*
 * Reconnects a thin-client session each time its connection settings change. A StateFlow of
 * ConnectionSettings is collected, and every new value takes the next lifetime from
 * SequentialLifetimes. It then launches a coroutine that opens the transport, awaits a connection,
 * runs the handshake and reports the reconnection time with the current ping values. Log text
 * comes from a string table in the companion, which is unpacked once when the class loads. Each
 * entry is decoded on first use and then cached.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.client.WaitingSessionState
import com.jetbrains.rd.platform.codeWithMe.client.handshake.HandshakeAccepted
import com.jetbrains.rd.platform.codeWithMe.client.handshake.HandshakeRejected
import com.jetbrains.rd.platform.codeWithMe.client.handshake.ReconnectSettings
import com.jetbrains.thinclient.connection.ConnectionInfoScope
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.connection.errors.ConnectionException
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.TimeSource

class ThinClientSession private constructor(private val context: ClientContext) {
  /**
   * Each next() call ends the lifetime it handed out before, so a connect attempt still running
   * for older settings is tied to a finished lifetime once newer settings arrive.
   */
  private val lifetimes = SequentialLifetimes(context.lifetime)
  private val session = context.session
  private val logPrefix = context.session.sessionId
  private val clientId = context.session.clientId
  private val connectionId = context.settings.connectionId

  fun getContext() = context

  /**
   * The receiver is ignored and the companion LOG is always used; the session id is placed between
   * two decoded fragments ahead of the message.
   */
  private fun Logger.logInfo(message: String, cause: Throwable? = null) {
    // toInt keeps only the low 32 bits of the Long literal, and that value is the key for every
    // decrypt call in this method.
    val stringKey = 116513477750944L.toInt()
    LOG.info(decrypt(-395044980 - 14300, 395044980 + 12603, stringKey) + logPrefix +
             decrypt(-395044980 - 14299, 395044980 + 35607, stringKey) + message, cause)
  }

  /**
   * Steps run in a fixed order: transport connect, await a connection, handshake, then act on the
   * result. Only the accepted branch reaches onConnected; the rejected and null results end by
   * throwing ConnectionException.
   */
  private suspend fun connect(transportLifetime: Lifetime, connectionSettings: ConnectionSettings): Unit {
    val stringKey = 43447531457574L.toInt()
    val transportConnectionInfo = ConnectionInfoScope(transportLifetime)
    val tc = TransportConnector
    val list = tc.connect(transportLifetime, connectionSettings, null).list
    // The list is stored on the scope before awaitConnection is called on that same scope.
    transportConnectionInfo.list = list
    LOG.logInfo(decrypt(-357690030 - 12830, -357690030 - 18886, stringKey))

    val connection = transportConnectionInfo.awaitConnection(transportLifetime)
    LOG.info(decrypt(-357690030 - 12829, -357690030 - 19246, stringKey) + logPrefix +
             decrypt(-357690030 - 12832, 357690030 + 19927, stringKey) + connection.name)

    // The result may be null as well as accepted or rejected, which is why the when has three
    // branches.
    val result = ReconnectSettings.connect(clientId, ThinClientEnvironment.current.handshakeOptions, connection)
    when (result) {
      is HandshakeRejected -> throw ConnectionException(session.name + decrypt(-357690030 - 12831, -357690030 - 26697, stringKey))

      is HandshakeAccepted -> {
        LOG.info(session.sessionId + decrypt(-357690030 - 12834, -357690030 - 16006, stringKey) + clientId.value)
        LOG.logInfo(decrypt(-357690030 - 12820, 357690030 + 14869, stringKey) + connection.name)
        // The connection is removed first, and only then does the code wait for the session to
        // leave WaitingSessionState, so onConnected runs after that change.
        session.remove(connection)
        LOG.logInfo(decrypt(-357690030 - 12819, 357690030 + 29560, stringKey))

        // Wait until the session has left the waiting state
        session.source().nextValue { it != WaitingSessionState }
      }

      null -> {
        // On a null result the channel is closed before the exception is thrown.
        connection.channel.close()
        throw ConnectionException(session.name + decrypt(-357690030 - 12833, 357690030 + 27242, stringKey))
      }
    }
    session.onConnected()
  }

  /**
   * Collecting a StateFlow never completes normally, so this only ends by cancellation or
   * exception. Because the connects are children of coroutineScope, a ConnectionException from one
   * of them fails the scope and stops collection.
   */
  private suspend fun monitorConnectionInfo(connectionInfoFlow: StateFlow<ConnectionSettings>): Nothing = coroutineScope {
    connectionInfoFlow.collect { connectionSettings ->
      val transportLifetime = lifetimes.next()
      // The mark is taken per settings value before launch, so the reported time covers transport
      // connect, handshake and the waiting-state change.
      val reconnectionStart = TimeSource.Monotonic.markNow()
      // Launching keeps collection running, so a newer settings value can start its own attempt
      // while this one is still in progress.
      launch {
        connect(transportLifetime, connectionSettings)
        // This runs only if connect returns normally.
        reportReconnectionSucceeded(reconnectionStart.elapsedNow())
      }
    }
  }

  private suspend fun monitorPings(connectionInfoFlow: StateFlow<ConnectionSettings>, pingTracker: ProtocolPingTracker) {
    coroutineScope {
      // Runs the settings monitor as a child, so this call also never returns normally.
      launch {
        monitorConnectionInfo(connectionInfoFlow)
      }
    }
  }

  /**
   * Ping values are read when this is called and truncated to Int. The duration is sent in whole
   * milliseconds, so 1.9 s becomes 1900.
   */
  private fun reportReconnectionSucceeded(reconnectionDuration: Duration) {
    val pT = context.pingTracker
    CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
      context.settings.mode,
      true,
      connectionId,
      pT.pingDirect.value.toInt(),
      pT.pingUiThread.value.toInt(),
      reconnectionDuration.inWholeMilliseconds,
    )
  }

  companion object {
    /**
     * Holds 14 encoded entries; decryptedStrings is a same-sized cache indexed the same way.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Unpacks the encoded string table; each chunk is prefixed by its length
    init {
      // Data is read in chunks, and the character just before each chunk gives that chunk's
      // length. Each character is XORed with chunkKey XOR a mask that cycles every 7 positions. A
      // second pass with a new key and initial length runs after the first data is used up, and
      // then the loop stops.
      val strings = arrayOfNulls<String>(14)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = '\''.code
      var index = -1
      var chunkKey = 118
      var lastPass = false
      while (true) {
        // Steps past the length character to the chunk's first character.
        index++
        val chars = data.substring(index, index + chunkLength).toCharArray()
        for (i in chars.indices) {
          val mask = when (i % 7) {
            0 -> 48
            1 -> 31
            2 -> 11
            3 -> 104
            4 -> 38
            5 -> 2
            else -> 80
          }
          chars[i] = (chars[i].code xor (chunkKey xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        // Leaves index on the length character of the next chunk.
        index += chunkLength
        if (index < dataLength) {
          chunkLength = data[index].code
          continue
        }
        if (lastPass) {
          break
        }
        data = ""
        dataLength = data.length
        chunkLength = 5
        index = -1
        chunkKey = 9
        lastPass = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(14)
    }

    /**
     * Shared by every session instance, including the logInfo extension.
     */
    private val LOG = logger<Companion>()

    private val KEY_TABLE = intArrayOf(
      243, 101, 71, 9, 87, 112, 57, 104, 185, 227, 67, 72, 16, 226, 137, 6, 184, 186, 201, 239, 55, 36, 121, 68, 125,
      33, 204, 78, 37, 102, 60, 165, 91, 47, 138, 140, 205, 229, 216, 235, 49, 21, 196,
      172, 52, 159, 35, 153, 80, 97, 155, 7, 211, 194, 100, 43, 180, 89, 222, 103, 22, 139, 94, 122, 77, 11, 56, 175,
      237, 98, 215, 199, 30, 129, 206, 148, 142, 133, 84, 219, 10, 120, 105,
      65, 99, 53, 202, 151, 248, 187, 45, 198, 15, 182, 113, 24, 160, 136, 246, 76, 70,
      106, 210, 167, 245, 111, 191, 168, 223, 115, 200, 123, 209, 207, 93,
      220, 13, 192, 3, 66, 38, 61, 19, 81, 132, 90, 171, 74, 124, 179, 174, 40, 88, 69,
      241, 54, 161, 176, 195, 147, 203, 141, 149, 236, 34, 108,
      221, 252, 178, 20, 244, 224, 169, 157, 145, 154, 156, 158, 73, 225, 162, 32, 5,
      146, 253, 29, 95, 8, 188, 58, 116, 183, 27, 4, 59, 110, 117,
      31, 230, 190, 234, 238, 251, 50, 131, 96, 82, 127, 130, 62, 92, 135, 107, 85, 208,
      51, 150, 2, 255, 18, 249, 23, 128, 232,
      212, 173, 46, 163, 83, 143, 213, 28, 214, 86, 189, 218, 0, 254, 152, 48,
      44, 228, 119, 14, 25, 41, 197, 42, 164, 114, 193, 144, 109,
      118, 240, 250, 12, 177, 39, 166, 126, 247, 242, 1, 134, 17, 231, 217, 26, 233,
      181, 63, 64, 79, 170,
      75
    )

    /**
     * The table slot is id XOR key XOR 0x2f10, kept to 16 bits. The first character's low byte
     * picks a shift from KEY_TABLE. Even positions start from the low byte of seed XOR key, and
     * odd positions from its second byte. After each character is decoded, its key is rotated
     * within 8 bits and XORed with the decoded character, so every character depends on those
     * before it.
     */
    private fun decrypt(id: Int, seed: Int, key: Int): String {
      val index = (id xor key xor 0x2f10) and 0xffff
      if (decryptedStrings[index] == null) {
        val charArray = encryptedStrings[index]!!.toCharArray()
        val shift = KEY_TABLE[charArray[0].code and 0xff]
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        // Wraps the subtraction back into 0..255; for example, a low byte of 10 with shift 30
        // gives -20, which becomes 236.
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in charArray.indices) {
          if (i % 2 == 0) {
            charArray[i] = (charArray[i].code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3) or (evenKey shl 5)) xor charArray[i].code and 0xff
          } else {
            charArray[i] = (charArray[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3) or (oddKey shl 5)) xor charArray[i].code and 0xff
          }
        }
        // Stored so later calls with the same index skip decoding.
        decryptedStrings[index] = String(charArray).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
