/*
 * Both methods work on ForwardedPortInfo values: a port's host number plus its labels. persistPort
 * hands one port's info to the persist closure. reloadPorts compares the global ports forwarded
 * now with the manager's saved list. Saved infos missing now go to the remove closure, and current
 * infos missing from the saved list go to the add closure.
 */
package com.jetbrains.rdserver.portForwarding.persist

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import kotlinx.coroutines.coroutineScope

/** Saves the direct ports forwarded in a project, and brings the saved set in line with the ports forwarded now. */
class PerProjectDirectPortForwardingPersistentComponent {
  suspend fun persistPort(port: ForwardedPort) {
    coroutineScope { PerProjectDirectPortForwardingPersistentComponentPersistPortInternalClosure2(port.toInfo())(this) }
  }

  suspend fun reloadPorts(ports: List<ForwardedPort>) {
    // Only ports whose configuration passes isGlobalForwardedPort take part in the comparison.
    val current = ports.filter { it.configuration.isGlobalForwardedPort }.map { it.toInfo() }
    val saved = PortForwardingPersistentManager.getInstance().getDirectPorts()
    (saved - current.toSet()).forEach { PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure()(it) }
    (current - saved.toSet()).forEach { PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalAddPortsClosure()(it) }
  }

  /**
   * ForwardedPortInfo is a data class, so two infos match only when the port and labels are both
   * equal. For example, 8080 saved with {web} but forwarded now with {web, api} is removed and
   * then added again.
   */
  private fun ForwardedPort.toInfo() = ForwardedPortInfo(targetPortNumber, labels)
}
