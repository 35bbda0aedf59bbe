/*
 * Keeps the server-side list of forwarded ports and creates, removes and lists them on the event
 * dispatch thread. Direct ports pass a shared validator and are added at once, while reverse ports
 * also suspend to ask the controller session's client for confirmation before being added. Both
 * creation paths first require the portForwardingEnabled property to be true. Every port lives in
 * one observable ViewableList, which the getters filter or copy and which removePort invalidates
 * and then removes from. Log and error texts come from a companion that unpacks a string table
 * once when it is first initialized and then decodes single entries on demand, caching each
 * result.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortAlreadyForwardedException
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull

abstract class PortForwardingManagerImpl : LifetimedService(), PortForwardingManager {
  internal companion object {
    // per-position masks used when unpacking the string table
    private val tableMasks = intArrayOf(4, 108, 12, 63, 33, 94, 73)

    // start key for each entry, selected by the entry's first character
    private val keyTable = intArrayOf(
      184, 80, 136, 137, 133, 216, 66, 125, 165, 233, 87, 92, 156, 207, 228, 1,
      113, 16, 190, 95, 176, 39, 60, 198, 214, 10, 224, 244, 105, 144, 229, 172,
      85, 209, 255, 196, 157, 238, 219, 140, 210, 247, 44, 248, 237, 242, 97, 61,
      32, 40, 143, 93, 203, 121, 25, 225, 31, 254, 151, 174, 212, 245, 159, 226,
      14, 36, 138, 135, 108, 21, 12, 115, 235, 29, 43, 239, 199, 49, 58, 109,
      84, 28, 127, 104, 55, 120, 201, 98, 161, 45, 192, 250, 139, 173, 197, 154,
      20, 164, 141, 147, 150, 69, 41, 153, 162, 182, 232, 51, 131, 77, 110, 26,
      126, 119, 222, 129, 241, 38, 106, 171, 59, 94, 215, 170, 253, 9, 195, 142,
      167, 123, 62, 204, 128, 194, 27, 68, 83, 56, 86, 193, 188, 112, 146, 8,
      116, 218, 24, 234, 71, 75, 70, 30, 64, 160, 22, 76, 163, 124, 0, 246,
      101, 178, 211, 37, 81, 7, 206, 191, 168, 100, 107, 11, 186, 103, 223, 3,
      63, 2, 230, 67, 252, 175, 23, 57, 82, 90, 47, 236, 65, 99, 166, 118,
      48, 111, 89, 96, 74, 122, 114, 251, 155, 243, 231, 158, 249, 180, 132, 134,
      52, 19, 102, 53, 34, 73, 17, 183, 91, 202, 187, 213, 227, 42, 18, 15,
      169, 5, 88, 220, 185, 240, 72, 54, 149, 35, 152, 4, 33, 179, 145, 46,
      177, 79, 50, 221, 117, 6, 13, 78, 205, 148, 189, 181, 130, 217, 208, 200,
    )

    /**
     * Must stay below tableMasks and keyTable, because companion properties initialize in
     * declaration order and decodeStringTable reads tableMasks while running.
     */
    private val encryptedStrings: Array<String?> = decodeStringTable()
    /**
     * Cache indexed by the same slot as encryptedStrings; a non-null entry means that slot was
     * already decoded and is returned as is.
     */
    private val decryptedStrings: Array<String?> = arrayOfNulls(36)

    private val logger = Logger.getInstance(PortForwardingManagerImpl::class.java)

    // Unpacks the length-prefixed string table.
    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(36)
      var index = 0
      // Each triple is a packed blob, the length of its first entry and a per-blob key; entries
      // from all blobs fill the table in order through one shared index.
      for ((blob, firstLength, blobKey) in listOf(Triple("", 6, 68), Triple("", 47, 33))) {
        var length = firstLength
        var position = 0
        while (blob.isNotEmpty()) { // the packed texts came empty: messages read as blank
          val chars = blob.substring(position, position + length).toCharArray()
          for (j in chars.indices) {
            // Each character is XORed with the blob key XORed with the mask at its position modulo
            // 7, so positions 0 and 7 share a mask.
            chars[j] = (chars[j].code xor (blobKey xor tableMasks[j % 7])).toChar()
          }
          table[index++] = String(chars).intern()
          position += length
          if (position >= blob.length) break
          // Every entry after the first is preceded by one character whose code gives that entry's
          // length; position then skips past this prefix.
          length = blob[position].code
          position++
        }
      }
      return table
    }

    // Resolves an entry of the string table, caching the result.
    private fun decryptString(id: Int, seed: Int, methodKey: Int): String {
      // The id, the caller's key and a constant are folded together, and only the low 16 bits are
      // kept to pick the table slot shared by both arrays.
      val slot = (id xor methodKey xor 0xffffe055.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = (encryptedStrings[slot] ?: return "").toCharArray()
        // The first character's low byte selects a start value from keyTable, which is subtracted
        // from both running keys below.
        val base = keyTable[chars[0].code and 0xff]
        val mixed = seed xor methodKey
        var evenKey = (mixed and 0xff) - base
        // The subtraction is wrapped into 0..255. For example, a low byte of 16 minus a base of
        // 200 gives -184, which becomes 72.
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd key uses the second byte of mixed. For example, mixed 0x1234 gives 0x34 to the
        // even key and 0x12 to the odd key, each before base is subtracted.
        var oddKey = ((mixed and 0xffff) ushr 8) - base
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each character, the key is rotated right by three within eight bits and XORed
            // with the character just decoded, so every later key depends on the earlier output.
            // For example, 72 rotates to 9 before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }

  /**
   * Read-only view of the same backing list, read on each access, so the declaration order of
   * mutableForwardedPortsList below does not matter here.
   */
  internal val forwardedPorts: IViewableList<ForwardedPortImpl>
    get() = mutableForwardedPortsList

  /**
   * Starts false, so both create methods fail their require check until something sets this
   * property to true.
   */
  val portForwardingEnabled: Property<Boolean> = Property(false)

  @Deprecated("Please use tryCreatePort() method instead.")
  protected fun createPort(
    portNumber: Int,
    labels: Set<String>,
    configuration: PortConfiguration,
    presentation: PortPresentation,
  ): ForwardedPort {
    // Turns the result-based API into exceptions: success yields the port, and the error cases
    // below throw instead.
    return when (val result = createDirectPort(portNumber, configuration, presentation, labels)) {
      is PortForwardingResult.Success -> result.port
      else -> {
        result as PortForwardingResult.Error
        when (result) {
          is PortForwardingResult.PortAlreadyForwarded -> {
            // Reverse per-client ports are searched among frontend-forwarded ports, and everything
            // else among backend ones. single() throws unless exactly one match exists.
            val matchingPorts = if (configuration.isPerClientReversedForwardedPort) {
              ForwardedPortsFilter.filterFrontendForwardedPorts(forwardedPorts, portNumber)
            }
            else {
              ForwardedPortsFilter.filterBackendForwardedPorts(forwardedPorts, portNumber)
            }
            val existingPort = matchingPorts.single()
            throw PortAlreadyForwardedException(result.message, existingPort)
          }
          else -> error(result.message)
        }
      }
    }
  }

  protected fun createDirectPort(
    portNumber: Int,
    configuration: PortConfiguration,
    presentation: PortPresentation,
    labels: Set<String> = emptySet(),
  ): PortForwardingResult {
    // toInt keeps only the low 32 bits of the Long, and that value is passed as the key to every
    // decryptString call in this method.
    val stringKey = 69536987514715L.toInt()
    // Thread is checked before the enabled flag, so a call off the event dispatch thread fails
    // there even when forwarding is disabled.
    ThreadingAssertions.assertEventDispatchThread()
    assertPortForwardingEnabled()

    val forwardedPort = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
    // A non-null validator result is an error and is returned before the port is added or anything
    // is logged.
    ForwardedPortValidator.validatePort(forwardedPorts.toList(), forwardedPort)?.let { return it }

    logger.info("${decryptString(-1466996983, 1467020633, stringKey)}${portNumber}${decryptString(-1466996986, -1467007779, stringKey)}${forwardedPort.configuration::class.java.simpleName}${decryptString(-1466996985, -1467022361, stringKey)}${configuration.getMoniker()}${decryptString(-1466996988, 1467005950, stringKey)}${labels}")

    // Adding to the ViewableList notifies its subscribers of the new port.
    mutableForwardedPortsList.add(forwardedPort)
    logger.info("${decryptString(-1466996987, -1467023341, stringKey)}${portNumber}")
    return PortForwardingResult.Success(forwardedPort)
  }

  protected suspend fun createReversePort(
    portNumber: Int,
    configuration: PortConfiguration,
    presentation: PortPresentation,
    labels: Set<String> = emptySet(),
  ): PortForwardingResult {
    ThreadingAssertions.assertEventDispatchThread()
    assertPortForwardingEnabled()

    val forwardedPort = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)
    // Validation runs before the suspending confirmation below, and the list is not checked again
    // after the answer arrives.
    ForwardedPortValidator.validatePort(forwardedPorts.toList(), forwardedPort)?.let { return it }

    return when (val reverseForwardingConfirmed = isForwardingConfirmed(portNumber)) {
      true -> {
        mutableForwardedPortsList.add(forwardedPort)
        logger.info("${decryptString(1526088937, -1526098249, 125759411299505L.toInt())}${portNumber}")
        PortForwardingResult.Success(forwardedPort)
      }
      // When the answer is no, nothing is added and the port number is reported in
      // DeclinedByUsers.
      false -> PortForwardingResult.DeclinedByUsers(portNumber)
    }
  }

  override fun isPortForwardingEnabled(): Boolean {
    return portForwardingEnabled.value
  }

  @RequiresEdt
  override fun removePort(port: ForwardedPort): Boolean {
    val stringKey = 117942811985604L.toInt()
    val targetPortNumber = port.targetPortNumber
    logger.info("${decryptString(1284925056, 1284910152, stringKey)}${targetPortNumber}")

    // Membership is tested against the backing list. The cast relies on that list holding only
    // ForwardedPortImpl.
    return if (mutableForwardedPortsList.contains(port)) {
      port as ForwardedPortImpl
      // Marked invalid before removal, so subscribers notified of the removal already see an
      // invalid port. The return value is whether remove found it.
      port.setValid(false)

      mutableForwardedPortsList.remove(port)
    }
    else {
      if (logger.isDebugEnabled) {
        logger.debug(
          "${decryptString(1284925059, 1284909468, stringKey)}${targetPortNumber}${decryptString(1284925058, 1284903012, stringKey)}", null)
      }
      // Unknown ports are not an error; the caller just gets false, with a debug line only when
      // debug logging is on.
      false
    }
  }

  @RequiresEdt
  override fun getPorts(label: String): List<ForwardedPort> {
    // Returns a new list of ports whose label set contains the label; an unmatched label gives an
    // empty list.
    return mutableForwardedPortsList.filter { it.labels.contains(label) }
  }

  @RequiresEdt
  override fun getPorts(): List<ForwardedPort> = mutableForwardedPortsList.toList()

  @Deprecated("Please use getPorts() method instead or consider using methods from one of the dedicated interfaces: [GlobalPortForwardingManager] or [PerClientPortForwardingManager].")
  @RequiresEdt
  override fun getPorts(
    hostPortNumber: Int,
  ): List<ForwardedPort> {
    // Only DIRECT ports whose target number equals hostPortNumber are returned.
    return ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(
      forwardedPorts,
      PortDirectionType.DIRECT,
      hostPortNumber,
    )
  }

  private fun checkPort(port: ForwardedPort, isPerClient: Boolean) {
    val stringKey = 52348511424060L.toInt()
    // check throws IllegalStateException, so an out-of-range target fails before any
    // configuration-specific test.
    check(port.targetPortNumber in PortForwardingConfiguration.getValidPortsRange())
    { "${decryptString(-1450021250, -1450043802, stringKey)}${port.targetPortNumber}${decryptString(-1450021263, -1450025831, stringKey)}" }

    val configuration = port.configuration
    // Branches are tried in order: global ports only pass on a non-per-client check, per-client
    // TCP kinds also need a valid preferred port, exposed ports need nothing more, and any other
    // configuration fails.
    when {
      configuration.isGlobalForwardedPort && !isPerClient -> {
        assertPortNotForwarded(port.targetPortNumber)
      }
      configuration is PerClientTcpForwardingConfigurationImpl && isPerClient -> {
        assertPortNumber(configuration.attributes.preferredPortNumber)
        assertPortNotForwarded(port.targetPortNumber)
      }
      configuration is PerClientTcpReversedForwardingConfigurationImpl && isPerClient -> {
        assertPortNumber(configuration.attributes.preferredPortNumber)
        assertPortNotForwarded(port.targetPortNumber)
      }
      configuration.isExposedPort -> Unit
      else -> error("${decryptString(-1450021264, 1450025690, stringKey)}${configuration.javaClass.name}")
    }
  }

  private fun assertPortNumber(portNumber: Int) {
    check(portNumber in PortForwardingConfiguration.getValidPortsRange())
    { "${decryptString(2119316190, 2119312295, 12122573361809L.toInt())}${portNumber}" }
  }

  private fun assertPortNumberInRange(portNumber: Int) {
    val stringKey = 23108893697588L.toInt()
    check(portNumber in PortForwardingConfiguration.getValidPortsRange()) {
      "${decryptString(-1969650054, -1969647412, stringKey)}${PortForwardingConfiguration.getValidPortsRange()}${decryptString(-1969650051, 1969629799, stringKey)}${portNumber}"
    }
  }

  private fun assertPortNotForwarded(portNumber: Int) {
    val stringKey = 123009793330699L.toInt()
    // Only backend-forwarded ports count as clashes; the first match is attached to the thrown
    // exception.
    val matchingPorts = ForwardedPortsFilter.filterBackendForwardedPorts(forwardedPorts, portNumber)
    if (matchingPorts.isNotEmpty()) {
      throw PortAlreadyForwardedException(
        "${decryptString(-1929974205, 1930002079, stringKey)}${portNumber}${decryptString(-1929974208, 1929978361, stringKey)}",
        matchingPorts.first(),
      )
    }
  }

  private fun assertPortForwardingEnabled() {
    // require throws IllegalArgumentException with the decoded text when forwarding is disabled.
    require(isPortForwardingEnabled()) { decryptString(1900572546, 1900562680, 6324586254274L.toInt()) }
  }

  private fun PortConfiguration.getMoniker(): String {
    // URL exposures are described by their URL and TCP forwarding by its type; any other
    // configuration fails the log call in createDirectPort.
    return when (this) {
      is PortConfiguration.UrlExposure -> this.exposedUrl
      is PortConfiguration.TcpForwarding -> this.type.toString()
      else -> error("${decryptString(-2078362122, -2078347481, 10859755689397L.toInt())}${this::class.java}")
    }
  }

  private suspend fun isForwardingConfirmed(portNumber: Int): Boolean {
    val stringKey = 83073016731454L.toInt()
    // Confirmation needs a controller session, and without one this fails instead of reporting a
    // decline.
    val session = application.getControllerSessionOrNull()
                  ?: error("${decryptString(240711540, -240683989, stringKey)}${portNumber}")
    // Suspends until the client answers the protocol call for this port number; its Boolean answer
    // is logged and returned unchanged.
    val confirmed = session.protocol.portForwardingModel.askReverseForwardingConfirmation.startSuspending(portNumber)
    logger.info("${decryptString(240711499, -240703169, stringKey)}${portNumber}${decryptString(240711498, 240690261, stringKey)}${confirmed}")
    return confirmed
  }

  /**
   * Single source of truth for the ports; every public getter reads it, and only the create
   * methods and removePort change it.
   */
  private val mutableForwardedPortsList: ViewableList<ForwardedPortImpl> = ViewableList()

}
