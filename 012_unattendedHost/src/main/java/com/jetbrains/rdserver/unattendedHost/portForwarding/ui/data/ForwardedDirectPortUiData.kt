/*
 * Row model for a port forwarded from host to client, and the base for the exposed and reverse
 * rows, which change only the prefixes or onReset. The target column maps to the remote port
 * property and the counterpart column to the local one. The two port numbers the row offers back
 * are parsed from those texts.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty

/** A host port forwarded to the client: the host's port, then the client's (the other kinds name their two ports otherwise). */
open class ForwardedDirectPortUiData(
  lifetime: Lifetime,
  forwardedPort: ForwardedPort? = null,
  override val targetPortPrefix: String = "host",
  override val counterpartPortPrefix: String = "client",
) : ForwardedPortUiData(lifetime, forwardedPort) {
  override val name: String get() = nameProperty.value
  /**
   * The target is the remote side and the counterpart is the local side, so these two getters read
   * remote, then local.
   */
  override val targetPortValueProperty: IProperty<String> get() = remotePortValueProperty
  override val counterpartPortValueProperty: IProperty<String> get() = localPortValueProperty
  override val isReadOnly: Boolean get() = isReadOnlyProperty.value
  /**
   * Parsed from the target text through getValidPortNumberOrNull, which yields null when the text
   * holds no valid port.
   */
  override val portToForwardOrNull: Int? get() = getValidPortNumberOrNull(targetPortValueProperty.value)
  /**
   * The preferred client-side socket port, parsed in the same way from the counterpart text.
   */
  override val preferedServerSocketPortNumberOrNull: Int? get() = getValidPortNumberOrNull(counterpartPortValueProperty.value)

  /**
   * Only the counterpart text is refreshed here; subclasses override this to show something else
   * there, as the exposed row shows its URL.
   */
  override fun onReset(forwardedPort: ForwardedPort) {
    counterpartPortValueProperty.set(forwardedPort.counterpartPortNumber.toString())
  }

  /**
   * Of the two controls offered, the target column shows the remote port text box and the
   * counterpart column shows the local port URL grid.
   */
  override fun getTargetPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = remotePortTextBox

  override fun getCounterpartPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = localPortUrl
}
