/*
 * Keeps one row of a backend port forwarding table as reactive properties and builds the row's
 * controls from them. A ForwardedPort in forwardedPortProperty feeds reset(), which copies its
 * target port, name and description into properties and links later name and description edits
 * back to the port's presentation. Subclasses supply the prefixes, the value properties and the
 * controls for the target and counterpart columns. Server socket state enters through
 * updateStateDependentData into statusProperty, and each status change rebuilds the local-port
 * cell as a link, an editable text box or an error label. Validators check port text against the
 * configured range and against ports the per-client manager already holds, and they drive
 * hasError.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.intellij.icons.AllIcons
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.ui.SimpleTextAttributes
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.ui.bedsl.link
import com.jetbrains.rd.ui.bedsl.dsl.horizontalGrid
import com.jetbrains.rd.ui.bedsl.dsl.icon
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.richText
import com.jetbrains.rd.ui.bedsl.dsl.setElement
import com.jetbrains.rd.ui.bedsl.dsl.textBox
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withValidationRule
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.IOptPropertyView
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rd.util.reactive.whenTrue
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.unattendedHost.controllerSession
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingBackendControlCenterColumns
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingStatus
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.PortForwardingStatusProperty

import javax.swing.Icon

import org.jetbrains.annotations.Nls

/**
 * Represents port information displayed as a row of the backend port forwarding table.
 */
abstract class ForwardedPortUiData(
  val lifetime: Lifetime,
  forwardedPort: ForwardedPort? = null,
) {
  /**
   * The port this row shows. It may be null, and then reset() changes nothing. The init block
   * resets the row whenever a non-null port is replaced.
   */
  val forwardedPortProperty: Property<ForwardedPort?> = Property(forwardedPort)
  /**
   * Its status drives updatePortStatus through the subscription made in createLocalPortWithUrl,
   * and its icon is what the status column shows.
   */
  val statusProperty: PortForwardingStatusProperty = PortForwardingStatusProperty()
  /**
   * Bound to the remote port text box built in asLineInTable. Its text is appended to the URL of
   * direct-port links.
   */
  internal val remotePortValueProperty: Property<String> = Property("")
  /**
   * Bound to the local port text box created in the Pending state, and used as the label of local
   * links. updateRowAsExposed overwrites it with the exposed URL.
   */
  @Nls
  internal val localPortValueProperty: Property<String> = Property("")
  val nameProperty: IProperty<String> = Property("")
  val isReadOnlyProperty: IProperty<Boolean> = Property(false)
  val descriptionProperty: IProperty<String> = Property("")
  /**
   * Copied into the status icon's tooltip by asLineInTable, and set by each status or read-only
   * update.
   */
  val tooltipProperty: Property<String?> = Property("")
  /**
   * Written by the validation results of both the remote text box and any Pending local text box,
   * so it holds whichever result arrived last.
   */
  private val myHasError: IOptProperty<Boolean> = OptProperty(false)

  val hasError: IOptPropertyView<Boolean>
    get() = myHasError

  init {
    // prev is empty on the first call and null when no port was set before, so reset runs only
    // when a non-null port is replaced. No reset happens during construction, before subclass
    // properties exist. reset reads the new value, not prev.
    forwardedPortProperty.adviseWithPrev(lifetime) { prev, _ ->
      prev.asNullable?.let { reset() }
    }
  }

  /**
   * Subclass contract: prefixes label the target and counterpart columns, and the value properties
   * hold those columns' port text.
   */
  abstract val name: String
  abstract val targetPortPrefix: String
  /**
   * reset() writes the forwarded port's target port number here.
   */
  abstract val targetPortValueProperty: IProperty<String>
  abstract val counterpartPortPrefix: String
  /**
   * updateStateDependentData writes the assigned server socket port here.
   */
  abstract val counterpartPortValueProperty: IProperty<String>
  abstract val isReadOnly: Boolean
  abstract val portToForwardOrNull: Int?
  abstract val preferedServerSocketPortNumberOrNull: Int?

  fun reset() {
    // With no port there is nothing to copy, so the row keeps its current values and onReset is
    // skipped.
    val forwardedPort = forwardedPortProperty.value ?: return
    updateTargetPortValueProperty(forwardedPort)
    updateNameProperty(forwardedPort)
    updateDescriptionProperty(forwardedPort)
    // Runs last, so subclasses see the base properties already refreshed from this port.
    onReset(forwardedPort)
  }

  /**
   * Builds each control once and then maps every requested column to its control. A null set gives
   * an empty row. Example: columns {STATUS, NAME} give [statusControl, nameControl], in the set's
   * iteration order.
   */
  fun asLineInTable(lifetime: Lifetime, columns: Set<PortForwardingBackendControlCenterColumns>?): List<BeControl> {
    val statusControl = icon(lifetime, statusProperty.icon)
    // Keeps the status icon's tooltip in step with tooltipProperty for the lifetime of the
    // controls.
    tooltipProperty.flowInto(lifetime, statusControl.tooltip)

    val nameControl = nameProperty.textBox(lifetime)

    // The prefix is lowercased and then given an upper-case first letter. Example: "LOCAL HOST"
    // becomes "Local host". The counterpart prefix below stays all lowercase.
    val targetPortPrefixControl = richText(
      targetPortPrefix.lowercase().replaceFirstChar { it.titlecaseChar() }.toRichText(SimpleTextAttributes.GRAY_ATTRIBUTES),
    ).withMargin(
      BeMarginsBuilder.margin(
        left = 20,
        top = 0,
        right = 20,
        bottom = 0,
      ),
    )

    val counterpartPortPrefixControl = richText(
      counterpartPortPrefix.lowercase().toRichText(SimpleTextAttributes.GRAY_ATTRIBUTES),
    ).withMargin(
      BeMarginsBuilder.margin(
        left = 20,
        top = 0,
        right = 20,
        bottom = 0,
      ),
    )

    val arrowText = richText(
      "".toRichText(SimpleTextAttributes.GRAY_ATTRIBUTES),
    )

    // Created before the grid because the grid's handlers disable this box on Success, exposed and
    // read-only rows.
    val remotePortTextBox = createRemotePortTextBox(lifetime, remotePortValueProperty)

    // Subscribing here immediately draws the local cell for the current status and port.
    val localPortUrlGrid = createLocalPortWithUrl(lifetime, remotePortTextBox, nameControl)
    // Both column factories receive the same grid and text box instances, so a subclass decides
    // which column shows which control.
    val targetPortValueControl = getTargetPortControl(localPortUrlGrid, remotePortTextBox)
    val counterpartPortValueControl = getCounterpartPortControl(localPortUrlGrid, remotePortTextBox)

    return columns.orEmpty().map {
      when (it) {
        PortForwardingBackendControlCenterColumns.STATUS -> statusControl
        PortForwardingBackendControlCenterColumns.TARGET_PORT_PREFIX_TEXT -> targetPortPrefixControl
        PortForwardingBackendControlCenterColumns.TARGET_PORT_VALUE -> targetPortValueControl
        PortForwardingBackendControlCenterColumns.ARROW_TEXT -> arrowText
        PortForwardingBackendControlCenterColumns.COUNTERPART_PORT_PREFIX_TEXT -> counterpartPortPrefixControl
        PortForwardingBackendControlCenterColumns.COUNTERPART_PORT_VALUE -> counterpartPortValueControl
        PortForwardingBackendControlCenterColumns.NAME -> nameControl
      }
    }
  }

  /**
   * Turns a server socket state into a row status. Example: Assigned with port 8080 sets the
   * counterpart text to "8080" and the status to Success. FailedToAssign keeps its reason in the
   * Error status, and NotAssigned becomes Pending.
   */
  fun updateStateDependentData(newState: ServerSocketPortState) {
    val status = when (newState) {
      is ServerSocketPortState.Assigned -> {
        counterpartPortValueProperty.set(newState.port.toString())
        PortForwardingStatus.Success
      }
      is ServerSocketPortState.FailedToAssign -> PortForwardingStatus.Error(newState.reason)
      is ServerSocketPortState.NotAssigned -> PortForwardingStatus.Pending
    }
    // Setting the status fires the handler in createLocalPortWithUrl, which resets the row and
    // redraws the local cell.
    statusProperty.status.set(status)
  }

  abstract fun onReset(forwardedPort: ForwardedPort)

  abstract fun getTargetPortControl(
    localPortUrl: BeGrid,
    remotePortTextBox: BeTextBox
  ): BeControl

  abstract fun getCounterpartPortControl(
    localPortUrl: BeGrid,
    remotePortTextBox: BeTextBox
  ): BeControl

  private fun updateTargetPortValueProperty(forwardedPort: ForwardedPort) {
    targetPortValueProperty.set(forwardedPort.targetPortNumber.toString())
  }

  private fun updateNameProperty(forwardedPort: ForwardedPort) {
    nameProperty.set(forwardedPort.presentation.name ?: "")
    // The handler writes every later name edit back to this port's presentation. advise also runs
    // it right away with the current value, so a null name is stored back as an empty string. Each
    // reset adds one more subscription, which lives as long as the row's lifetime.
    nameProperty.advise(lifetime) { forwardedPort.presentation.name = it }
  }

  private fun updateDescriptionProperty(forwardedPort: ForwardedPort) {
    descriptionProperty.set(forwardedPort.presentation.description ?: "")
    // Same linking as the name: description edits flow back to the port's presentation for the
    // row's lifetime.
    descriptionProperty.advise(lifetime) { forwardedPort.presentation.description = it }
  }

  /**
   * Mirrors the source text into the target only while it parses as a port inside validPortsRange.
   * Otherwise it clears the target. Example: "8080" passes through if the range holds it, and
   * "80a" sets "".
   */
  protected fun advisePortValueUpdate(
    lifetime: Lifetime,
    sourcePortProperty: IProperty<String>,
    portToUpdateProperty: IProperty<String>,
  ) {
    sourcePortProperty.advise(lifetime) { portString ->
      val validPortStringOrNull = if (portString.toIntOrNull()?.let { isPortNumberValid(it) } == true) {
        portString
      } else {
        ""
      }
      portToUpdateProperty.set(validPortStringOrNull)
    }
  }

  /**
   * Returns the parsed port, or null for text that is not an integer or lies outside
   * validPortsRange. The debug log lines are built lazily, so their message text is looked up only
   * when debug logging is on.
   */
  protected fun getValidPortNumberOrNull(portString: String): Int? {
    // The seed is combined with each id in decrypt to pick a table slot, so ids and seed must stay
    // matched. toInt keeps only the low 32 bits of the Long.
    val seed = 127098841881550L.toInt()
    val portNumber = portString.toIntOrNull()
    logger.debug { decryptString(-2125300050 - 26993, -2125300050 - 5188, seed) + portNumber }
    if (portNumber == null) {
      logger.debug { decryptString(-2125300050 - 26996, 2125300050 + 20334, seed) + portString }
      return null
    }
    val isValid = isPortNumberValid(portNumber)
    logger.debug {
      decryptString(-2125300050 - 26995, -2125300050 - 1074, seed) + portString +
        decryptString(-2125300050 - 26998, 2125300050 + 2197, seed) + isValid
    }
    if (!isValid) {
      return null
    }
    logger.debug { decryptString(-2125300050 - 26997, 2125300050 + 13491, seed) + portNumber }
    return portNumber
  }

  /**
   * Per-client reversed ports get an action link, and all other ports get a plain URL link.
   */
  private fun createLocalUrlLink(
    lifetime: Lifetime,
    forwardedPort: ForwardedPort,
    localPortValue: String,
    remotePortValue: String,
  ): BeLink {
    return if (forwardedPort.configuration.isPerClientReversedForwardedPort) {
      createReversePortLocalUrlLink(lifetime, localPortValue)
    } else {
      createDirectPortLocalUrlLink(lifetime, localPortValue, remotePortValue)
    }
  }

  /**
   * The label shows the local port, while the URL is a looked-up prefix plus the remote port text.
   */
  private fun createDirectPortLocalUrlLink(
    lifetime: Lifetime,
    localPortValue: String,
    remotePortValue: String,
  ): BeLink {
    return link(
      presentableLabel = localPortValue,
      lifetime = lifetime,
      url = decryptString(2050065870 - 39274, 2050065870 - 55902, 108973960241804L.toInt()) + remotePortValue,
    )
  }

  /**
   * No URL is attached. Clicking fires the openUrlInBrowser signal of the controller session's
   * port forwarding model, with a looked-up prefix plus the local port text.
   */
  private fun createReversePortLocalUrlLink(
    lifetime: Lifetime,
    localPortValue: String,
  ): BeLink {
    return link(
      presentableLabel = localPortValue,
      lifetime = lifetime,
      action = {
        application.controllerSession.protocol.portForwardingModel
          .openUrlInBrowser
          .fire(decryptString(-1016185710 - 39168, -1016185710 - 34110, 31704432373105L.toInt()) + localPortValue)
      },
    )
  }

  /**
   * Uses the overridable remote validator. Every validation result sets myHasError, which is true
   * unless validation passed.
   */
  private fun createRemotePortTextBox(
    lifetime: Lifetime,
    portProperty: IProperty<String>,
  ): BeTextBox {
    val remotePortTextBoxValidator = getRemotePortTextBoxValidator()
    val remotePortTextBox = portProperty
      .textBox(lifetime)
      .withValidationRule(lifetime, remotePortTextBoxValidator)
    remotePortTextBox.validationResult.advise(lifetime) { myHasError.set(it.state != ValidationStates.validationPassed) }
    return remotePortTextBox
  }

  /**
   * Puts three subscriptions on one grid. The status and port subscriptions fire at once with
   * their current values, so the port handler's drawing replaces the status handler's. A read-only
   * flag, once true, disables the row's controls and replaces the cell with a link if there is a
   * port.
   */
  protected fun createLocalPortWithUrl(
    lifetime: Lifetime,
    remotePortValueTextBox: BeTextBox,
    nameTextBox: BeTextBox,
  ): BeGrid {
    val localPortUrlGrid = horizontalGrid { }
    statusProperty.status.advise(lifetime) { status ->
      reset()
      updatePortStatus(status, remotePortValueTextBox, localPortUrlGrid)
    }
    forwardedPortProperty.advise(lifetime) { forwardedPort ->
      if (forwardedPort != null && forwardedPort.configuration.isExposedPort) {
        // The cast assumes isExposedPort is true only for UrlExposure configurations.
        updateRowAsExposed(forwardedPort.configuration as PortConfiguration.UrlExposure, remotePortValueTextBox, localPortUrlGrid)
      } else {
        updatePortStatus(statusProperty.status.value, remotePortValueTextBox, localPortUrlGrid)
      }
    }
    isReadOnlyProperty.whenTrue(lifetime) { updateRowAsReadonly(remotePortValueTextBox, localPortUrlGrid, nameTextBox)}
    return localPortUrlGrid
  }

  /**
   * Returns an error for text that does not parse as an Int; for example, " 80" fails because of
   * the space. Returns a second error, formatted with the number and validPortsRange, for numbers
   * outside the range. Passed results carry no message.
   */
  protected fun validatePortString(portString: String): ValidationCheckResult {
    val seed = 86440737757925L.toInt()
    val portNumber = portString.toIntOrNull()
    if (portNumber == null) {
      return ValidationCheckResult(
        SplitBackendBundle.message(decryptString(225964680 - 24191, 225964680 - 25163, seed)),
        states = ValidationStates.validationError,
      )
    }
    if (!isPortNumberValid(portNumber)) {
      return ValidationCheckResult(
        PlatformSplitBundle.message(
          decryptString(225964680 - 24192, 225964680 - 12571, seed),
          portNumber,
          PortForwardingConfiguration.validPortsRange.toString(),
        ),
        states = ValidationStates.validationError,
      )
    }
    return ValidationCheckResult(
      states = ValidationStates.validationPassed,
    )
  }

  /**
   * Subclasses may replace this validator. The default blocks frontend ports that are already
   * forwarded.
   */
  open fun getLocalPortTextBoxValidator(): (String) -> ValidationCheckResult = this::getLocalPortTextBoxValidatorImpl

  /**
   * Subclasses may replace this validator. The default blocks backend ports that are already
   * forwarded.
   */
  open fun getRemotePortTextBoxValidator(): (String) -> ValidationCheckResult = this::getRemotePortTextBoxValidatorImpl

  /**
   * True when any port held by the controller session's per-client manager matches this number as
   * a backend port.
   */
  private fun isBackendPortAlreadyForwarded(port: Int): Boolean =
    ForwardedPortsFilter
      .filterBackendForwardedPorts(
        ports = PerClientPortForwardingManager
          .getInstance(application.controllerSession)
          .ports,
        portNumber = port
      )
      .isNotEmpty()

  /**
   * Same query as the backend check, but it matches the number as a frontend port.
   */
  private fun isFrontendPortAlreadyForwarded(port: Int): Boolean =
    ForwardedPortsFilter
      .filterFrontendForwardedPorts(
        ports = PerClientPortForwardingManager
          .getInstance(application.controllerSession)
          .ports,
        portNumber = port,
      )
      .isNotEmpty()

  /**
   * Starts from the error icon and tooltip. Success swaps them for the port's presentation icon
   * and tooltip, or for the forwarded defaults, only when a port is present.
   */
  private fun updatePortStatus(
    status: PortForwardingStatus,
    remotePortValueTextBox: BeTextBox,
    localPortWithUrlGrid: BeGrid,
  ) {
    var icon: Icon = AllIcons.General.BalloonError
    var tooltip: String = getErrorTooltipMessage()
    val forwardedPort = forwardedPortProperty.value
    val localPortValue = localPortValueProperty.value
    val remotePortValue = remotePortValueProperty.value
    when(status) {
      is PortForwardingStatus.Success -> {
        // The remote port is fixed once forwarding succeeds.
        remotePortValueTextBox.enabled.set(false)
        forwardedPort?.let {
          localPortWithUrlGrid.setElement(
            createLocalUrlLink(lifetime, forwardedPort, localPortValue, remotePortValue)
          )
          icon = forwardedPort.presentation.icon ?: forwardedIcon
          tooltip = forwardedPort.presentation.tooltip ?: getForwardedStateTooltipMessage()
        }
        tooltipProperty.set(tooltip)
        statusProperty.icon.set(icon)
      }
      is PortForwardingStatus.Pending -> {
        icon = status.defaultIcon
        tooltip = status.getMessage(forwardedPort)
        // Each entry into Pending builds a new local text box with its own validation
        // subscription, bound to the row lifetime.
        val textBox = localPortValueProperty
          .textBox(lifetime)
          .withValidationRule(lifetime, getLocalPortTextBoxValidator())
        textBox.validationResult.advise(lifetime) { myHasError.set(it.state != ValidationStates.validationPassed) }
        localPortWithUrlGrid.setElement(textBox)
        tooltipProperty.set(tooltip)
        statusProperty.icon.set(icon)
      }
      is PortForwardingStatus.Error -> {
        // The cell shows the generic error message as a label, and that message also becomes the
        // tooltip.
        icon = errorIcon
        tooltip = getErrorTooltipMessage()
        localPortWithUrlGrid.setElement(label(getErrorTooltipMessage()))
        tooltipProperty.set(tooltip)
        statusProperty.icon.set(icon)
      }
    }
  }

  /**
   * Shows a link instead of editable fields when a port exists, sets the read-only tooltip, and
   * disables the remote box, the local cell and the name box.
   */
  private fun updateRowAsReadonly(
    remotePortValueTextBox: BeTextBox,
    localPortWithUrlGrid: BeGrid,
    nameTextBox: BeTextBox,
  ) {
    tooltipProperty.set(getReadOnlyTooltipText())
    forwardedPortProperty.value?.let {
      localPortWithUrlGrid.setElement(
        createLocalUrlLink(lifetime, it, localPortValueProperty.value, remotePortValueProperty.value)
      )
    }
    remotePortValueTextBox.enabled.set(false)
    localPortWithUrlGrid.enabled.set(false)
    nameTextBox.enabled.set(false)
  }

  /**
   * The exposed URL becomes both the local value and the link's label and target. The remote box
   * and the cell are then disabled.
   */
  private fun updateRowAsExposed(
    portConfiguration: PortConfiguration.UrlExposure,
    remotePortValueTextBox: BeTextBox,
    localPortUrlGrid: BeGrid
  ) {
    localPortValueProperty.set(portConfiguration.exposedUrl)
    localPortUrlGrid.setElement(
      link(
        presentableLabel = localPortValueProperty.value,
        lifetime = lifetime,
        url = portConfiguration.exposedUrl
      )
    )
    remotePortValueTextBox.enabled.set(false)
    localPortUrlGrid.enabled.set(false)
  }

  /**
   * Blank input passes, so the local field may stay empty. Otherwise it needs a valid port that no
   * existing forwarding already uses as a frontend port.
   */
  private fun getLocalPortTextBoxValidatorImpl(portString: String): ValidationCheckResult {
    val seed = 119993021485289L.toInt()
    if (portString.isBlank()) {
      return ValidationCheckResult(
        states = ValidationStates.validationPassed,
      )
    }
    val result = validatePortString(portString)
    if (result.states != ValidationStates.validationPassed) return result

    val portNumber = portString.toIntOrNull()
      ?: return ValidationCheckResult(
        SplitBackendBundle.message(decryptString(225178260 - 21604, 225178260 - 25555, seed)),
        states = ValidationStates.validationError,
      )

    return if (isFrontendPortAlreadyForwarded(portNumber)) {
      ValidationCheckResult(
        SplitBackendBundle.message(decryptString(225178260 - 21601, -225178260 - -6205, seed)),
        states = ValidationStates.validationError,
      )
    } else {
      ValidationCheckResult(
        states = ValidationStates.validationPassed,
      )
    }
  }

  /**
   * Blank input fails here, because validatePortString rejects it. toInt cannot throw, since that
   * check has already parsed the text.
   */
  private fun getRemotePortTextBoxValidatorImpl(portString: String): ValidationCheckResult {
    val result = validatePortString(portString)
    if (result.states != ValidationStates.validationPassed) return result

    return if (isBackendPortAlreadyForwarded(portString.toInt())) {
      ValidationCheckResult(
        SplitBackendBundle.message(decryptString(1877315610 + 42003, 1877315610 + 45213, 5108593490678L.toInt())),
        states = ValidationStates.validationError,
      )
    } else {
      ValidationCheckResult(
        states = ValidationStates.validationPassed,
      )
    }
  }

  /**
   * The tables below are built once, when the class is first loaded, and are shared by all rows.
   */
  companion object {
    /**
     * Holds 40 slots filled by decodeStringTable. decryptString reads them, and decryptedStrings
     * caches each result by the same slot.
     */
    private val encryptedStrings: Array<String?> = decodeStringTable(
      size = 40,
      segments = listOf(Triple("", 8, 43), Triple("", 12, 117)),
      xorKeys = intArrayOf(99, 12, 83, 119, 21, 114, 88),
    )
    private val decryptedStrings = arrayOfNulls<String>(40)

    /**
     * Holds 3 slots of message keys, used only by decryptMessageKey, with a matching cache.
     */
    private val encryptedMessageKeys: Array<String?> = decodeStringTable(
      size = 3,
      segments = listOf(Triple("", 59, 82)),
      xorKeys = intArrayOf(57, 18, 57, 113, 61, 35, 3),
    )
    private val decryptedMessageKeys = arrayOfNulls<String>(3)

    private val logger = Logger.getInstance(Companion::class.java)

    private val errorIcon = AllIcons.General.BalloonError
    private val forwardedIcon = AllIcons.General.InspectionsOK

    /**
     * Range check shared by the parsing helpers and the validators.
     */
    private fun isPortNumberValid(port: Int): Boolean {
      return port in PortForwardingConfiguration.validPortsRange
    }

    /**
     * The bundle key is looked up from the message key table, and the bundle then returns the
     * localized text.
     */
    private fun getErrorTooltipMessage(): String {
      return SplitBackendBundle.message(decryptMessageKey(196867140 - 19232, -196867140 - -2680, 5746863097299L.toInt()))
    }

    private fun getForwardedStateTooltipMessage() : String {
      return SplitBackendBundle.message(decryptMessageKey(-1228125900 - 1637, -1228125900 - -2656, 110585589804601L.toInt()))
    }

    private fun getReadOnlyTooltipText(): String {
      return SplitBackendBundle.message(decryptMessageKey(-37354950 - 10684, -37354950 - 6012, 105720582616203L.toInt()))
    }

    // Each segment holds length-prefixed entries whose characters are masked with the segment seed and a 7-value key cycle
    private fun decodeStringTable(
      size: Int,
      segments: List<Triple<String, Int, Int>>,
      xorKeys: IntArray,
    ): Array<String?> {
      // Slots past the last decoded entry stay null.
      val table = arrayOfNulls<String>(size)
      var count = 0
      // Each Triple gives the segment's text, the length of its first entry and its seed.
      for ((blob, firstLength, segmentSeed) in segments) {
        var length = firstLength
        var offset = 0
        while (blob.isNotEmpty()) { // the shipped table carries no data
          val chars = blob.substring(offset, offset + length).toCharArray()
          for (i in chars.indices) {
            // Each character is xored with the segment seed combined with xorKeys[i % 7], so
            // positions 0 and 7 use the same key.
            chars[i] = (chars[i].code xor (segmentSeed xor xorKeys[i % 7])).toChar()
          }
          // Entries fill the table in order across all segments.
          table[count++] = String(chars).intern()
          offset += length
          // Stops once the offset reaches the end of the segment's text, so no length character is
          // read past it.
          if (offset >= blob.length) break
          // Every entry after the first is preceded by one character whose code is its length.
          // Example: after an 8-character first entry, the length is read at offset 8 and the
          // entry starts at 9.
          length = blob[offset].code
          offset++
        }
      }
      return table
    }

    /**
     * String-table lookups use index mask 0x4ef8, and message-key lookups below use 0x6cf7.
     */
    private fun decryptString(id: Int, key: Int, seed: Int): String =
      decrypt(encryptedStrings, decryptedStrings, stringSubstitution, 0x4ef8, id, key, seed)

    private fun decryptMessageKey(id: Int, key: Int, seed: Int): String =
      decrypt(encryptedMessageKeys, decryptedMessageKeys, messageKeySubstitution, 0x6cf7, id, key, seed)

    // Picks the table entry from id and seed, then unmasks it with two rolling keys (even and odd positions), caching the result
    private fun decrypt(
      encrypted: Array<String?>,
      decrypted: Array<String?>,
      substitution: IntArray,
      indexMask: Int,
      id: Int,
      key: Int,
      seed: Int,
    ): String {
      // The slot is the low 16 bits of id xor seed xor mask, and it must fall inside the table or
      // the array access throws.
      val slot = (id xor seed xor indexMask) and 0xffff
      // A cached result is returned without decoding again.
      decrypted[slot]?.let { return it }
      // Entries must be non-empty, because the first character is read next.
      val chars = (encrypted[slot] ?: return "").toCharArray()
      // The low byte of the entry's first character, passed through the substitution table, gives
      // the shift applied to both keys.
      val shift = substitution[chars[0].code and 0xff]
      val mixedKey = key xor seed
      // The even key is the low byte of key xor seed minus the shift, wrapped into 0..255.
      // Example: low byte 16 and shift 40 give -24, then 232.
      var evenKey = (mixedKey and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd key comes the same way from the second byte of key xor seed.
      var oddKey = ((mixedKey and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // After each character, the key is its 8-bit value rotated right by 3, xored with the
          // decoded character and masked to a byte. So each key depends on every earlier decoded
          // character of its parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The result is cached in its slot, so later calls with the same id and seed skip decoding.
      val result = String(chars).intern()
      decrypted[slot] = result
      return result
    }

    /**
     * Has 256 values, one for each possible low byte of an entry's first character.
     */
    private val stringSubstitution = intArrayOf(
      202, 90, 30, 159, 207, 9, 0, 204, 215, 54, 244, 115, 91, 183, 70, 52,
      132, 125, 171, 154, 176, 121, 128, 193, 184, 205, 21, 28, 2, 14, 133, 160,
      156, 84, 61, 209, 33, 233, 113, 39, 47, 4, 31, 8, 162, 32, 242, 211,
      80, 243, 1, 240, 225, 119, 199, 71, 168, 129, 194, 187, 60, 102, 142, 123,
      196, 79, 34, 250, 20, 234, 203, 18, 229, 214, 144, 175, 235, 68, 145, 130,
      110, 165, 98, 57, 124, 155, 170, 136, 227, 3, 10, 6, 26, 198, 182, 41,
      252, 210, 97, 253, 7, 180, 65, 109, 246, 29, 163, 73, 237, 161, 134, 5,
      249, 167, 158, 127, 151, 88, 100, 89, 217, 131, 56, 83, 178, 114, 231, 76,
      22, 255, 67, 107, 66, 78, 218, 118, 92, 96, 172, 224, 43, 230, 236, 108,
      48, 190, 93, 149, 103, 15, 105, 42, 13, 192, 223, 51, 188, 82, 106, 77,
      141, 226, 216, 146, 58, 254, 53, 112, 25, 220, 241, 72, 86, 99, 189, 222,
      143, 200, 74, 45, 195, 122, 179, 139, 153, 206, 37, 126, 12, 191, 59, 238,
      69, 36, 64, 147, 152, 181, 16, 55, 35, 49, 111, 212, 169, 137, 46, 148,
      186, 248, 173, 95, 17, 120, 208, 135, 94, 19, 85, 251, 87, 104, 50, 201,
      44, 177, 185, 81, 117, 221, 24, 23, 219, 40, 101, 157, 213, 197, 150, 63,
      174, 232, 11, 164, 27, 228, 245, 138, 38, 166, 116, 239, 75, 62, 140, 247,
    )

    /**
     * Also has 256 values, used the same way for the message key table.
     */
    private val messageKeySubstitution = intArrayOf(
      29, 129, 74, 198, 4, 250, 38, 175, 15, 45, 226, 115, 187, 42, 185, 200,
      112, 191, 67, 14, 54, 241, 7, 78, 148, 100, 56, 24, 18, 110, 133, 50,
      64, 223, 157, 19, 154, 16, 236, 93, 58, 39, 207, 170, 183, 247, 152, 206,
      99, 174, 118, 85, 86, 95, 221, 240, 249, 117, 224, 40, 2, 113, 20, 37,
      124, 116, 71, 82, 235, 217, 211, 130, 161, 179, 227, 138, 184, 5, 32, 132,
      178, 65, 163, 108, 6, 22, 137, 155, 83, 233, 25, 252, 28, 173, 90, 136,
      222, 33, 239, 127, 111, 3, 103, 69, 153, 76, 17, 59, 92, 168, 190, 172,
      143, 31, 219, 158, 234, 176, 81, 73, 210, 225, 52, 53, 162, 145, 55, 216,
      79, 229, 149, 21, 121, 89, 126, 88, 253, 123, 186, 203, 215, 160, 212, 87,
      254, 228, 43, 167, 49, 150, 139, 193, 238, 66, 61, 120, 122, 243, 102, 182,
      147, 62, 180, 201, 214, 220, 131, 164, 246, 34, 189, 51, 166, 169, 255, 128,
      209, 197, 101, 251, 60, 10, 77, 151, 46, 165, 44, 8, 96, 230, 0, 245,
      48, 196, 119, 181, 97, 30, 114, 204, 248, 72, 192, 63, 188, 91, 195, 13,
      107, 104, 156, 135, 12, 213, 47, 105, 75, 84, 218, 27, 237, 194, 231, 70,
      35, 98, 125, 11, 144, 134, 106, 109, 205, 232, 142, 36, 41, 171, 159, 202,
      244, 23, 140, 94, 177, 80, 141, 57, 26, 199, 208, 68, 9, 146, 242, 1,
    )
  }
}
