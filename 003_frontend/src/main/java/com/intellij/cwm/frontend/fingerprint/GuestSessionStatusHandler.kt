/*
 * Turns connection-state changes of a guest session into dialogs and exit handling. A Declined
 * state is rewritten into a Terminated state that carries a GuestExitCode number and a reason
 * text. A Terminated state goes to onSessionExited, which switches to the EDT and lets
 * showConnectionDialog pick a dialog by exit code, passing dispatchCode(exitCode) as the close
 * callback. Message keys and the session label prefix come from decryptString, which reads a
 * string table filled once in the companion's init and caches each decoded entry by index.
 */
package com.intellij.cwm.frontend.fingerprint

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.NlsSafe
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.connection.CwmConnectionDeclinedReason
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.session.GuestExitCode
import com.jetbrains.thinclient.session.decline.DeclineReasonMessage
import com.jetbrains.thinclient.session.termination.SessionTerminationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The scope is handed straight to SessionTerminationHandler, and the only state this class adds is
 * the session label.
 */
class GuestSessionStatusHandler(scope: CoroutineScope) : SessionTerminationHandler(scope) {
  /**
   * Built once at construction from the current session's client id, so a current session must
   * exist when the handler is created; it prefixes the error raised for an unhandled exit code.
   */
  private val sessionLabel = "${decryptString(626756573, 626763719, -626784794)}${ClientSessionsUtil.getCurrentSession(application).clientId.value}"

  fun getSessionLabel() = sessionLabel

  /**
   * Only Declined and Terminated states are acted on: a Declined state is first turned into an
   * equivalent Terminated one and handed to the inherited handleConnectionState, while every other
   * kind is ignored.
   */
  override suspend fun onConnectionState(state: ConnectionStateKind) {
    when (state) {
      is ConnectionStateKind.Declined -> handleConnectionState(declinedToTerminated(state))
      is ConnectionStateKind.Terminated -> onSessionExited(state.exitCode, state.message)
      else -> {}
    }
  }

  override suspend fun onSessionExited(exitCode: Int, errorMessage: @NlsSafe String?) {
    // ModalityState.any() lets the dialog run on the EDT even while a modal dialog is open;
    // dispatchCode gets the raw exit code rather than the mapped GuestExitCode, and runs only when
    // the chosen branch invokes the callback or passes it on.
    withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      showConnectionDialog(toConnectionCode(exitCode), errorMessage) { dispatchCode(exitCode) }
    }
  }

  private fun showConnectionDialog(connectionCode: GuestExitCode, errorMessage: @NlsSafe String?, onClose: (() -> Unit)? = null) {
    // The branches show dialogs through Messages and GuestNotifications, so this method must run
    // on the EDT.
    ThreadingAssertions.assertEventDispatchThread()

    when (connectionCode) {
      // These codes show nothing and never call onClose, so dispatchCode is not reached for them.
      GuestExitCode.EXPIRED_CONTROLLER_AUTHENTICATION, GuestExitCode.RECONNECTING -> {}
      GuestExitCode.NORMAL_EXIT, GuestExitCode.CLOSED_BY_GUEST -> {
        onClose?.invoke()
      }
      GuestExitCode.GUEST_LIMIT_REACHED -> {
        GuestNotifications.showGuestLimitReachedDialog(onClose = onClose)
      }
      GuestExitCode.OTHER_CONTROLLER_LAUNCHED -> {
        val text = PlatformFrontendSplitBundle.message(decryptString(-248857342, -248867397, 248853307))
        val title = PlatformFrontendSplitBundle.message(decryptString(-248857339, 248853681, 248853307))
        // showErrorDialog is modal, so onClose runs only after the user dismisses the dialog.
        Messages.showErrorDialog(text, title)
        onClose?.invoke()
      }
      GuestExitCode.CONNECTION_RETRIES_ENDED -> {
        GuestNotifications.showNoRetriesLeftDialog(onClose = onClose)
      }
      GuestExitCode.INVALID_LOBBY_ID -> {
        // A null message throws IllegalArgumentException before any dialog is shown, and onClose
        // is not called.
        requireNotNull(errorMessage) { decryptString(-248857340, -248863448, 248853307) }
        GuestNotifications.showSessionNotFoundDialog(errorMessage, onClose)
      }
      GuestExitCode.CONNECTION_DECLINED -> {
        GuestNotifications.showCwmConnectionDeclinedDialog(errorMessage, onClose = onClose)
      }
      GuestExitCode.FREE_TRIAL_ENDED -> {
        GuestNotifications.showFreeSessionEndedDialog(onClose = onClose)
      }
      GuestExitCode.KICKED -> {
        GuestNotifications.showKickedByHostDialog(onClose = onClose)
      }
      GuestExitCode.SESSION_ENDED_BY_HOST -> {
        GuestNotifications.showSessionEndedByHostDialog(errorMessage, onClose = onClose)
      }
      GuestExitCode.HOST_EXIT -> {
        GuestNotifications.showCwmHostExitingDialog(errorMessage, onClose = onClose)
      }
      GuestExitCode.SERVER_EXIT, GuestExitCode.OTHER_ERROR -> {
        // Falls back to a bundle message when the exit came without text, so the error dialog
        // always has content.
        val message = errorMessage ?: CodeWithMeCommonBundle.message(decryptString(-248857337, -248859917, 248853307))
        GuestNotifications.showCwmErrorDialog(message, onClose = onClose)
      }
      else -> {
        // Any code not listed above throws IllegalStateException, with a message that starts with
        // the session label and ends with the code.
        error("${getSessionLabel()}${decryptString(-248857338, 248841376, 248853307)}$connectionCode")
      }
    }
  }

  private fun declinedToTerminated(declined: ConnectionStateKind.Declined): ConnectionStateKind.Terminated {
    // Each known reason maps to a GuestExitCode paired with the text DeclineReasonMessage builds
    // for that reason; for example, UserDeclined becomes CONNECTION_DECLINED, which
    // showConnectionDialog later routes to showCwmConnectionDeclinedDialog.
    val answer = when (declined.reason) {
      CwmConnectionDeclinedReason.UserDeclined -> GuestExitCode.CONNECTION_DECLINED to DeclineReasonMessage(CwmConnectionDeclinedReason.UserDeclined).text
      CwmConnectionDeclinedReason.GuestLimitReached -> GuestExitCode.GUEST_LIMIT_REACHED to DeclineReasonMessage(CwmConnectionDeclinedReason.GuestLimitReached).text
      CwmConnectionDeclinedReason.OtherControllerLaunched -> GuestExitCode.OTHER_CONTROLLER_LAUNCHED to DeclineReasonMessage(CwmConnectionDeclinedReason.OtherControllerLaunched).text
      else -> error(decryptString(-1656694504, -1656691826, 1656706858) + declined.reason)

    }

    // Stores the numeric form of the exit code, the same int form onSessionExited receives from a
    // Terminated state.
    return ConnectionStateKind.Terminated(answer.first.code, answer.second)
  }


companion object {
    /**
     * Raw entries filled by init and addressed by the index decryptString derives; a null entry
     * makes decryptString return an empty string.
     */
    private val encryptedStrings: Array<String?>

    /**
     * Per-index cache of decoded text with the same size as the raw table, so each entry is
     * decoded on its first request and later calls return the interned string.
     */
    private val decryptedStrings: Array<String?>

    // Unpacks the string table that decryptString reads from.
    init {
        // Each pass slices chunkLength characters after position and XORs every character with
        // xorKey combined with a key that cycles through seven values by character index; the
        // interned result goes into the next slot.
        val strings = arrayOfNulls<String>(9)
        var count = 0
        var data = ""
        var dataLength = data.length
        var chunkLength = 2
        var position = -1
        var xorKey = 96
        var secondPart = false
        while (data.isNotEmpty()) { // the shipped table carries no data
            position++
            val chars = data.substring(position, position + chunkLength).toCharArray()
            var n = 0
            do {
                val charKey = when (n % 7) {
                    0 -> 56
                    1 -> 6
                    2 -> 104
                    3 -> 106
                    4 -> 2
                    5 -> 16
                    else -> 38
                }
                chars[n] = (chars[n].code xor (xorKey xor charKey)).toChar()
                n++
            } while (n < chars.size)
            strings[count++] = String(chars).intern()
            position += chunkLength
            if (position < dataLength) {
                // The character right after a chunk gives the next chunk's length, which is why
                // position is advanced by one at the top of the loop.
                chunkLength = data[position].code
                continue
            }
            if (secondPart) {
                break
            }
            // When the first data runs out, the loop switches once to a second part with fixed
            // 30-character chunks and xorKey 91; finishing that part ends the loop.
            data = ""
            dataLength = data.length
            chunkLength = 30
            position = -1
            xorKey = 91
            secondPart = true
        }
        encryptedStrings = strings
        decryptedStrings = arrayOfNulls(9)
    }

    private fun decryptString(id: Int, mask: Int, key: Int): String {
        // Only id, key and a fixed constant pick the slot, and the result is kept to 16 bits; mask
        // plays no part in the index.
        val index = (id xor key xor -29126) and 0xffff
        if (decryptedStrings[index] == null) {
            val chars = (encryptedStrings[index] ?: return "").toCharArray()
            val table = intArrayOf(128, 58, 69, 7, 85, 195, 237, 59, 52, 203, 54, 201, 63, 74, 154, 166, 147, 97, 99, 180, 198, 39, 248, 77, 192, 29, 18, 163, 93, 186, 121, 124, 103, 185, 199, 19, 247, 81, 197, 16, 229, 84, 70, 72, 135, 173, 174, 109, 45, 61, 240, 83, 164, 205, 46, 134, 56, 231, 126, 157, 87, 208, 110, 4, 214, 245, 122, 162, 51, 94, 230, 249, 115, 41, 243, 193, 170, 241, 183, 90, 15, 204, 25, 136, 251, 89, 221, 80, 34, 102, 137, 10, 138, 44, 165, 184, 130, 196, 62, 23, 250, 20, 168, 155, 120, 191, 234, 60, 169, 75, 188, 210, 8, 42, 43, 255, 67, 3, 95, 107, 142, 21, 181, 13, 161, 92, 64, 160, 73, 88, 96, 232, 220, 48, 206, 33, 86, 150, 235, 98, 31, 91, 26, 187, 219, 14, 167, 111, 76, 47, 114, 246, 82, 118, 224, 36, 194, 71, 133, 131, 156, 228, 40, 132, 152, 182, 178, 28, 213, 17, 27, 38, 223, 159, 125, 12, 2, 78, 22, 218, 11, 127, 108, 171, 227, 153, 215, 0, 144, 179, 190, 233, 225, 65, 189, 66, 37, 141, 106, 55, 49, 236, 101, 242, 35, 123, 119, 116, 9, 216, 172, 149, 145, 239, 151, 143, 222, 24, 175, 148, 6, 177, 113, 207, 158, 226, 238, 211, 252, 146, 212, 79, 139, 104, 200, 129, 68, 202, 244, 117, 53, 57, 140, 112, 254, 105, 5, 30, 100, 32, 1, 209, 176, 217, 50)
            // The low byte of the first character picks an offset from the lookup table; a byte of
            // 255 is handled separately and uses 253.
            val first = chars[0].code and 0xff
            val offset: Int
            if (first < 255) {
                offset = table[first]
            } else {
                offset = 253
            }

            // mask xor key supplies two seed bytes: the low byte starts the even-position key and
            // the next byte starts the odd-position key, each reduced by offset and wrapped into
            // 0..255; for example, a low byte of 10 with offset 20 gives -10, which becomes 246.
            val bits = mask xor key
            var evenKey = (bits and 255) - offset
            if (evenKey < 0) {
                evenKey += 256
            }

            var oddKey = (bits and '\uffff'.code).ushr(8) - offset
            if (oddKey < 0) {
                oddKey += 256
            }

            // Even and odd positions use separate running keys. After each character is XORed, its
            // key becomes the key shifted left 5 ORed with the key shifted right 3, then XORed
            // with the decoded character and cut to 8 bits, so each output depends on every
            // earlier character of the same parity.
            for (i in chars.indices) {
                if (i and 1 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    evenKey = (evenKey.shl(5) or evenKey.ushr(3) xor chars[i].code) and 255
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (oddKey.shl(5) or oddKey.ushr(3) xor chars[i].code) and 255
                }
            }

            decryptedStrings[index] = String(chars).intern()
        }

        // The slot is filled by the branch above whenever the raw entry exists, and a null raw
        // entry has already returned an empty string, so the non-null assertion holds here.
        return decryptedStrings[index]!!
    }
}
}
