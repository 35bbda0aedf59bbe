/*
 * Keeps the rows of the port-forwarding tab in step with per-client port events. Each callback
 * first ignores non-user TCP ports. It then finds the matching ForwardedPortUiData in the list
 * that the port's configuration selects and writes the new value into that row's properties. Added
 * ports get a new row from ForwardPortUiDataFactory, and removed ports lose theirs. Log messages
 * use strings from a companion table that are built on first use and cached.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortListener
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.portForwarding.utils.ForwardedPortUtil
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardPortUiDataFactory
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import javax.swing.Icon

/**
 * The lifetime is passed to every row built in portAdded. The state is the shared tab model whose
 * port lists every callback reads or changes.
 */
class PortForwardingTabStateUpdater(private val lifetime: Lifetime, private val state: PortForwardingTabState) : PerClientPortListener {

  companion object {
    // substitution table used to derive the per-string decoding keys
    private val SUBSTITUTION = intArrayOf(
      98, 50, 83, 61, 165, 76, 224, 218, 168, 236,
      80, 133, 178, 187, 233, 238, 120, 21, 182, 63,
      212, 123, 162, 11, 240, 215, 0, 35, 100, 110,
      28, 58, 217, 195, 127, 33, 251, 122, 27, 160,
      70, 66, 138, 41, 242, 146, 166, 154, 74, 140,
      167, 172, 89, 147, 170, 32, 52, 206, 252, 25,
      94, 7, 143, 3, 97, 13, 229, 248, 119, 171,
      186, 132, 223, 156, 222, 2, 60, 114, 109, 126,
      191, 254, 239, 79, 129, 128, 1, 211, 91, 230,
      231, 237, 115, 244, 203, 81, 225, 49, 57, 72,
      54, 220, 118, 51, 14, 193, 125, 149, 158, 106,
      247, 145, 108, 18, 151, 188, 232, 5, 200, 102,
      150, 113, 245, 95, 62, 121, 219, 96, 192, 249,
      216, 246, 26, 99, 104, 196, 155, 197, 15, 221,
      243, 38, 4, 181, 59, 235, 56, 86, 227, 107,
      65, 39, 241, 253, 210, 194, 45, 204, 137, 24,
      136, 103, 180, 69, 46, 174, 92, 183, 16, 47,
      130, 117, 29, 161, 201, 208, 250, 152, 55, 131,
      124, 159, 134, 144, 185, 157, 148, 8, 153, 42,
      9, 64, 135, 71, 20, 169, 214, 10, 101, 34,
      198, 19, 88, 68, 67, 205, 93, 75, 226, 209,
      12, 184, 85, 176, 44, 199, 36, 53, 40, 78,
      228, 189, 179, 48, 82, 77, 234, 141, 207, 190,
      255, 112, 30, 105, 177, 116, 31, 73, 90, 139,
      142, 202, 17, 84, 213, 22, 175, 111, 6, 37,
      173, 87, 164, 163, 23, 43
    )

    // encoded strings, unpacked when the class loads
    private val encodedStrings: Array<String> = unpackStrings()
    /**
     * One cache slot per table entry, filled by decodeString. An index of 13 or more would throw
     * here rather than return.
     */
    private val decodedStrings = arrayOfNulls<String>(13)

    private val logger = Logger.getInstance(Companion::class.java)

    private fun unpackStrings(): Array<String> {
      val strings = ArrayList<String>(13)
      unpackSegments("", 8, 94, strings)
      unpackSegments("", 13, 127, strings)
      return strings.toTypedArray()
    }

    // each segment after the first is prefixed by a char holding its length
    private fun unpackSegments(blob: String, firstLength: Int, key: Int, into: MutableList<String>) {
      var start = 0
      var length = firstLength
      while (blob.isNotEmpty()) { // the shipped table carries no data
        val chars = blob.substring(start, start + length).toCharArray()
        for (i in chars.indices) {
          val mask = when (i % 7) {
            0 -> 126
            1 -> 21
            2 -> 54
            3 -> 108
            4 -> 86
            5 -> 98
            else -> 69
          }
          // The mask cycles through seven values by character position, and each is XORed with the
          // segment's key before it is applied to the character.
          chars[i] = (chars[i].code xor (key xor mask)).toChar()
        }
        into.add(String(chars).intern())
        start += length
        if (start >= blob.length) break
        // The character after a segment holds the next segment's length as its char code. The loop
        // stops once start reaches the end of the blob.
        length = blob[start].code
        start++
      }
    }

    // decodes an entry of the string table on first use and caches the result
    private fun decodeString(first: Int, second: Int, seed: Int): String {
      // Only the low 16 bits of first XOR seed are kept as the table index.
      val index = (first xor seed xor 0xc89) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = (encodedStrings.getOrNull(index) ?: return "").toCharArray()
        // The first character's low byte picks an offset through SUBSTITUTION. The offset is
        // subtracted from both key bytes, wrapping into 0..255; for example, a key byte of 10 with
        // an offset of 30 gives -20, which becomes 236.
        val offset = SUBSTITUTION[chars[0].code and 0xff]
        val mixed = second xor seed
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key is rotated right by 3 within a byte and mixed with the character just
            // produced. Each even or odd position therefore depends on all earlier ones of the
            // same parity, so decoding must run from index 0 upward.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same index skip the loop.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

  override fun exposedUrlChanged(
    session: ClientAppSession,
    port: ForwardedPort,
    newUrl: String
  ) {
    // Rows are only kept for user TCP ports, so other ports are dropped before any lookup.
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    // The new exposed URL is shown in the local-port column. Nothing happens if no row matches.
    findForwardedPortUiDataForPort(port)?.localPortValueProperty?.set(newUrl)
  }

  override fun stateChanged(
    session: ClientAppSession,
    port: ForwardedPort,
    newState: ServerSocketPortState
  ) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val uiData = findForwardedPortUiDataForPort(port)
    // The row itself decides which fields depend on the socket state.
    uiData?.updateStateDependentData(newState)
  }

  override fun portAdded(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    // While state.isSaving is set, no row is created, and the event is not replayed later by this
    // class.
    if (state.isSaving) return

    val forwardedPortData = findForwardedPortUiDataForPort(port)
    // Repeated add events for the same target port leave a single row.
    if (forwardedPortData != null) {
      return
    }

    // The row is bound to this updater's lifetime.
    val data = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, port)
    state.addForwardedPort(data)
  }

  override fun portRemoved(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val forwardedPortData = findForwardedPortUiDataForPort(port)
    if (forwardedPortData == null) {
      // When no row matches, the event is only logged and the state is left unchanged.
      logger.info(decodeString(200578408, -200573707, 200579559))
      return
    }

    state.removeForwardedPort(forwardedPortData)
  }

  override fun nameChanged(session: ClientAppSession, port: ForwardedPort, oldName: String?, newName: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val forwardedPortData = findForwardedPortUiDataForPort(port)
    if (forwardedPortData == null) { return }

    // A null name clears the field to an empty string instead of leaving the old name.
    forwardedPortData.nameProperty?.set(newName ?: "")
  }

  override fun descriptionChanged(session: ClientAppSession, port: ForwardedPort, oldDescription: String?, newDescription: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val forwardedPortData = findForwardedPortUiDataForPort(port)
    if (forwardedPortData == null) { return }

    forwardedPortData.descriptionProperty?.set(newDescription ?: "")
  }

  override fun iconChanged(session: ClientAppSession, port: ForwardedPort, oldIcon: Icon?, newIcon: Icon?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    // A null icon is ignored, so the row keeps its current icon.
    if (newIcon == null) return
    val forwardedPortData = findForwardedPortUiDataForPort(port)
    if (forwardedPortData == null) { return }

    forwardedPortData.statusProperty?.icon?.set(newIcon)
  }

  override fun tooltipChanged(session: ClientAppSession, port: ForwardedPort, oldTooltip: String?, newTooltip: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val forwardedPortData = findForwardedPortUiDataForPort(port)
    if (forwardedPortData == null) { return }

    // The tooltip is set exactly as given, so a null value clears it.
    forwardedPortData.tooltipProperty?.set(newTooltip)
  }

  override fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val forwardedPortData = findForwardedPortUiDataForPort(port)
    if (forwardedPortData == null) {
      logger.info(decodeString(1961941388, 1961921811, 1961940226))
      return
    }

    // The row is marked read-only, and the reason replaces its tooltip, even when the reason is
    // null.
    forwardedPortData.isReadOnlyProperty.set(true)
    forwardedPortData.tooltipProperty.set(reason)
  }

  /**
   * The list is chosen by configuration, and the per-client reversed check runs before the exposed
   * check. A row matches when its forwarded port has the same target number, or when its remote
   * port text parses to that number. For example, "8080" matches target 8080, while non-numeric
   * text never matches through that branch.
   */
  private fun findForwardedPortUiDataForPort(port: ForwardedPort): ForwardedPortUiData? {
    val ui = when {
      port.configuration.isPerClientReversedForwardedPort -> state.reverseForwardPorts
      port.configuration.isExposedPort -> state.exposedPorts
      else -> state.directForwardPorts
    }.firstOrNull {
      (it.forwardedPortProperty.value?.targetPortNumber?.equals(port.targetPortNumber) ?: false) ||
      (it.remotePortValueProperty.value?.toIntOrNull() == port.targetPortNumber)
    }
    // Every lookup is logged with the found row's name and forwarded port; both print as null when
    // no row matched.
    logger.info("${decodeString(-1225061340, 1225061966, -1225064281)}${ui?.name}${decodeString(-1225061339, -1225059624, -1225064281)}${ui?.forwardedPortProperty?.value}")
    return ui
  }

}
