/*
 * Feeds port changes from a per-client forwarding manager into PortForwardingTabState through
 * PortForwardingTabStateUpdater, registered as a listener for a lifetime. Three ports are created:
 * a direct TCP port, a URL exposure and a TCP port in the dynamic range. The tab lists the first
 * under direct ports and the second under exposed ports, and leaves out the third. Removing the
 * direct port empties that list.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import javax.swing.SwingUtilities

class PortForwardingTabStateTest {
  @Test
  fun `the port forwarding tab follows the user's forwarded ports, by kind, and leaves out the system and dynamic ones`() {
    val ports = PerClientPortForwardingManager.getInstance(RemoteAppSessionImpl(ClientId("tab-guest"), Protocol(), isController = false))
    // Enabled before any port is created, since each forward call below casts its result to
    // Success.
    ports.portForwardingEnabled.value = true
    val state = PortForwardingTabState()
    val lifetime = LifetimeDefinition()
    ports.addListener(lifetime, PortForwardingTabStateUpdater(lifetime, state))

    // Creates the port on the Swing event thread and waits for it; the cast throws
    // ClassCastException for any result other than Success, so a refused port fails the test here.
    fun forward(port: Int, configuration: PortConfiguration): ForwardedPort {
      var result: PortForwardingResult? = null
      SwingUtilities.invokeAndWait { result = ports.tryCreatePort(port, configuration, PortPresentation(name = "app $port")) }
      return (result as PortForwardingResult.Success).port
    }
    val web = forward(8080, PortConfiguration.TcpForwarding(PortDirectionType.DIRECT, perClient = true))
    forward(3000, PortConfiguration.UrlExposure("https://app.example.test"))
    // 50123 lies in the dynamic port range, 49152 to 65535, so the tab leaves it out although it
    // was forwarded.
    forward(50123, PortConfiguration.TcpForwarding(PortDirectionType.DIRECT, perClient = true))

    assertEquals(listOf("app 8080" to "8080"), state.directForwardPorts.map { it.name to it.targetPortValueProperty.value })
    assertEquals(listOf("https://app.example.test"), state.exposedPorts.map { it.counterpartPortValueProperty.value })
    // Only 8080 and 3000 count; the dynamic port is missing from this list too.
    assertEquals(2, state.allForwardedPorts.size)

    // Removal also runs on the event thread, and the assertions after it expect the tab state
    // already updated when invokeAndWait returns.
    SwingUtilities.invokeAndWait { ports.removePort(web) }
    assertEquals(emptyList<Any>(), state.directForwardPorts.toList())
    // Target values are port numbers as strings; the exposure keeps its 3000 target while its
    // counterpart value is the URL.
    assertEquals(listOf("3000"), state.allForwardedPorts.map { it.targetPortValueProperty.value })
    lifetime.terminate()
  }
}
