/*
 * Checks whether a requested forwarded port can be added next to the ports already in the list,
 * returning null when it passes or a PortForwardingResult naming the first failure. validatePort
 * picks a check by configuration kind: direct and global ports are checked on the backend side,
 * per-client reversed ports on the frontend side, and exposed ports only for range. The direct and
 * reversed checks run a range test, then a duplicate test, then a cycle test, stopping at the
 * first failure. Message texts come from an encoded table that is unpacked when the object is
 * initialized and decoded into a per-slot cache on first use.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration

internal object ForwardedPortValidator {
  // Encoded message texts, unpacked once when the object is initialized
  private val encryptedStrings: Array<String?> = arrayOfNulls<String>(8).also { strings ->
    var count = 0

    // Each chunk is preceded by a char holding its length, except the first one, whose length is given
    fun unpack(packed: String, firstLength: Int, seed: Int) {
      if (packed.isEmpty()) return // the packed texts came empty: messages read as blank
      // Starts at -1 so the first increment lands on index 0; on later passes the increment steps
      // past the length char just read.
      var position = -1
      var length = firstLength
      while (true) {
        position++
        val chars = packed.substring(position, position + length).toCharArray()
        var index = 0
        do {
          // The mask repeats every 7 chars and is combined with the seed, so each chunk is decoded
          // with the seed passed to unpack.
          val mask = when (index % 7) {
            0 -> 74
            1 -> 53
            2 -> 125
            3 -> 75
            4 -> 103
            5 -> 63
            else -> 124
          }
          chars[index] = (chars[index].code xor (seed xor mask)).toChar()
          index++
        } while (index < chars.size)
        // count only ever grows, so chunks fill slots in the order they appear, one unpack call
        // after another.
        strings[count++] = String(chars).intern()
        position += length
        if (position >= packed.length) return
        // The char at the current position holds the length of the next chunk, and the loop skips
        // over it on its next pass.
        length = packed[position].code
      }
    }

    unpack("", 5, 85)
    unpack("", 67, 27)
  }

  /**
   * Shares its slot indexes with encryptedStrings; a slot is filled the first time decryptString
   * decodes it and is reused after that.
   */
  private val decryptedStrings = arrayOfNulls<String>(8)

  /**
   * Global and per-client direct ports share one check. A configuration of any other kind makes
   * error() throw IllegalStateException instead of returning a result.
   */
  fun validatePort(ports: List<ForwardedPort>, port: ForwardedPort): PortForwardingResult? {
    val configuration = port.configuration
    val result = when {
      configuration.isGlobalForwardedPort || configuration.isPerClientDirectForwardedPort -> validateDirectPort(ports, port)
      configuration.isPerClientReversedForwardedPort -> validateReversePort(ports, port)
      configuration.isExposedPort -> validateExposedPort(port)
      else -> error(decryptString(1803164102, -1803177638, -1803165481) + configuration::class.simpleName)
    }

    // The guard skips building the concatenated message when debug logging is off.
    if (logger.isDebugEnabled) {
      logger.debug(decryptString(1803164103, -1803185980, -1803165481) + result, null)
    }

    return result
  }

  /**
   * Both ends of the range are inclusive: validRange.last passes, while validRange.last + 1 and
   * validRange.first - 1 are rejected.
   */
  fun validatePortInRange(portNumber: Int): PortForwardingResult? {
    val validRange = PortForwardingConfiguration.validPortsRange
    if (portNumber > validRange.last || portNumber < validRange.first) {
      return PortForwardingResult.PortOutOfValidRange(portNumber, PortForwardingConfiguration.validPortsRange)
    }
    return null
  }

  private fun validateDirectPort(
    ports: List<ForwardedPort>,
    forwardedPort: ForwardedPort,
  ): PortForwardingResult? {
    // This is a precondition that validatePort's dispatch keeps; calling with another kind throws
    // IllegalArgumentException.
    require(forwardedPort.configuration.isGlobalForwardedPort || forwardedPort.configuration.isPerClientDirectForwardedPort) {
      decryptString(-1638064131, 1638046696, 1638065898) + forwardedPort.configuration.javaClass.simpleName
    }

    val portNumber = forwardedPort.targetPortNumber

    // The checks run in a fixed order (range, duplicate, cycle), so an out-of-range port is
    // reported as such even if it is also a duplicate.
    validatePortInRange(portNumber)?.let { return it }

    // Any port the backend filter returns for this number counts as a conflict, whatever its other
    // settings.
    val filteredPorts = ForwardedPortsFilter.filterBackendForwardedPorts(ports, portNumber)
    if (filteredPorts.isNotEmpty()) {
      return PortForwardingResult.PortAlreadyForwarded(portNumber)
    }

    if (isBackendCyclicForwarding(ports, portNumber)) {
      return PortForwardingResult.CyclicForwardingError(portNumber)
    }

    return null
  }

  private fun validateReversePort(
    ports: List<ForwardedPort>,
    forwardedPort: ForwardedPort,
  ): PortForwardingResult? {
    require(forwardedPort.configuration.isPerClientReversedForwardedPort) {
      decryptString(2092774130, -2092788094, -2092774428) + forwardedPort.configuration.javaClass.simpleName
    }

    val portNumber = forwardedPort.targetPortNumber

    validatePortInRange(portNumber)?.let { return it }

    // Mirrors validateDirectPort, but conflicts and cycles are looked up on the frontend side.
    val filteredPorts = ForwardedPortsFilter.filterFrontendForwardedPorts(ports, portNumber)
    if (filteredPorts.isNotEmpty()) {
      return PortForwardingResult.PortAlreadyForwarded(portNumber)
    }

    if (isFrontendCyclicForwarding(ports, portNumber)) {
      return PortForwardingResult.CyclicForwardingError(portNumber)
    }

    return null
  }

  /**
   * Exposed ports get only the range test, with no duplicate or cycle check.
   */
  private fun validateExposedPort(forwardedPort: ForwardedPort): PortForwardingResult? {
    require(forwardedPort.configuration.isExposedPort) {
      decryptString(1937292190, -1937283750, -1937292661) + forwardedPort.configuration::class.simpleName
    }

    val targetPortNumber = forwardedPort.targetPortNumber

    return validatePortInRange(targetPortNumber)
  }

  private fun isCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean = isBackendCyclicForwarding(ports, portNumber) || isFrontendCyclicForwarding(ports, portNumber)

  /**
   * Pairs direct ports whose target is portNumber with reversed ports whose counterpart is
   * portNumber. For example, a direct port with target 8080 and counterpart 9090 plus a reversed
   * port with target 8080 and counterpart 9090 form a cycle.
   */
  private fun isBackendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    val directPortsForPartner = ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.DIRECT, portNumber)
    // The early returns skip the pairwise scan when either side has no candidates.
    if (directPortsForPartner.isEmpty()) return false
    val reversedPortsForPartner = ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.REVERSED, portNumber)
    if (reversedPortsForPartner.isEmpty()) return false

    return directPortsForPartner.any { directPort ->
      reversedPortsForPartner.any { reversedPort ->
        isPortsCauseCyclicForwarding(directPort, reversedPort)
      }
    }
  }

  /**
   * Swaps the roles used by isBackendCyclicForwarding: direct ports are matched by counterpart and
   * reversed ports by target.
   */
  private fun isFrontendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    val directPortsForPartner = ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(ports, PortDirectionType.DIRECT, portNumber)
    if (directPortsForPartner.isEmpty()) return false
    val reversedPortsForPartner = ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(ports, PortDirectionType.REVERSED, portNumber)
    if (reversedPortsForPartner.isEmpty()) return false

    return directPortsForPartner.any { directPort ->
      reversedPortsForPartner.any { reversedPort ->
        isPortsCauseCyclicForwarding(directPort, reversedPort)
      }
    }
  }

  /**
   * Both the target and the counterpart numbers must match; a match on only one of them is not a
   * cycle.
   */
  private fun isPortsCauseCyclicForwarding(directPort: ForwardedPort, reversePort: ForwardedPort): Boolean {
    return directPort.targetPortNumber == reversePort.targetPortNumber &&
           directPort.counterpartPortNumber == reversePort.counterpartPortNumber
  }

  // Decodes the message text picked by the selector and caches it
  private fun decryptString(selector: Int, keySeed: Int, methodKey: Int): String {
    // Only the low 16 bits of the combined value are kept; the result indexes the 8-slot arrays.
    val slot = (selector xor methodKey xor 0xfffff913.toInt()) and 0xffff
    decryptedStrings[slot]?.let { return it }
    // An unfilled slot returns an empty string right away, and that result is not cached.
    val chars = (encryptedStrings[slot] ?: return "").toCharArray()
    // The starting shift comes from a 256-entry table, indexed by the low byte of the first
    // encoded char.
    val shift = intArrayOf(
      236, 61, 165, 119, 192, 84, 12, 242, 174, 157,
      81, 200, 253, 2, 124, 205, 94, 180, 146, 210,
      25, 213, 252, 154, 249, 173, 216, 56, 171, 63,
      150, 62, 4, 139, 196, 190, 158, 227, 17, 33,
      175, 113, 225, 65, 100, 49, 31, 167, 103, 235,
      38, 13, 70, 143, 186, 207, 99, 140, 68, 231,
      133, 128, 101, 14, 155, 204, 147, 209, 117, 1,
      82, 76, 188, 187, 88, 195, 98, 229, 30, 89,
      18, 95, 168, 170, 248, 178, 179, 243, 202, 122,
      132, 83, 230, 54, 199, 131, 254, 34, 239, 197,
      58, 135, 136, 220, 246, 250, 64, 223, 214, 44,
      51, 26, 52, 85, 11, 222, 55, 5, 96, 6,
      36, 92, 43, 163, 97, 221, 152, 48, 164, 244,
      212, 138, 148, 215, 238, 53, 69, 185, 42, 15,
      50, 191, 234, 125, 251, 10, 46, 118, 228, 159,
      78, 145, 241, 218, 110, 59, 114, 182, 108, 226,
      245, 109, 21, 176, 47, 169, 232, 72, 22, 80,
      93, 151, 102, 111, 24, 112, 28, 29, 104, 9,
      166, 41, 184, 27, 106, 183, 0, 8, 66, 74,
      121, 203, 134, 161, 39, 19, 105, 57, 141, 237,
      162, 206, 35, 16, 3, 198, 189, 126, 7, 91,
      201, 247, 120, 240, 208, 32, 73, 127, 45, 87,
      224, 86, 67, 75, 107, 142, 79, 211, 123, 60,
      71, 177, 194, 129, 137, 77, 90, 40, 172, 37,
      217, 20, 23, 233, 153, 144, 115, 219, 181, 156,
      193, 255, 160, 130, 116, 149,
    )[chars[0].code and 0xff]
    // The even key uses the low byte of the mixed value and the odd key the next byte; each has
    // the shift subtracted and is wrapped back into 0..255.
    val mixed = keySeed xor methodKey
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) evenKey += 256
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) oddKey += 256
    // After each char is decoded, its key is rotated right by 3 within 8 bits and XORed with that
    // decoded char. Each output char therefore depends on every earlier char at the same parity.
    for (index in chars.indices) {
      if (index % 2 == 0) {
        chars[index] = (chars[index].code xor evenKey).toChar()
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
      } else {
        chars[index] = (chars[index].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
      }
    }
    // The decoded text is interned and stored, so later calls for the same slot return it without
    // decoding again.
    val decrypted = String(chars).intern()
    decryptedStrings[slot] = decrypted
    return decrypted
  }

  /**
   * Declared after the tables, but it is used only by validatePort, which runs after the object
   * has finished initializing.
   */
  private val logger: Logger = logger<ForwardedPortValidator>()
}
