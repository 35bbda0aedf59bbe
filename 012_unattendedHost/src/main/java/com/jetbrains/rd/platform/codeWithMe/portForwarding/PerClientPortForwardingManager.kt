/*
 * Gives one client session its own set of forwarded ports on top of PortForwardingManagerImpl.
 * Callers reach it through the session's service registry via getInstance. Listeners added with
 * addListener hear each port as it joins the forwarded set and again when it leaves, for as long
 * as the listener's lifetime lasts.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.portForwarding.internal.PortForwardingManagerImpl

/** The ports forwarded for one client session; its listeners hear each port added and removed. */
class PerClientPortForwardingManager(private val session: ClientAppSession) : PortForwardingManagerImpl() {
  /**
   * JvmName keeps this getter from compiling to getPorts(), which would clash on the JVM with the
   * inherited getPorts() it reads.
   */
  @get:JvmName("portsList")
  val ports: List<ForwardedPort>
    get() = getPorts()

  /**
   * Every port made here is a direct port, because the call goes straight to createDirectPort;
   * labels default to none.
   */
  fun tryCreatePort(portNumber: Int, configuration: PortConfiguration, presentation: PortPresentation, labels: Set<String> = emptySet()): PortForwardingResult =
    createDirectPort(portNumber, configuration, presentation, labels)

  fun addListener(lifetime: Lifetime, listener: PerClientPortListener) {
    // The view handler runs for each port in forwardedPorts, with a lifetime that ends when that
    // port leaves the set or the listener's lifetime ends.
    forwardedPorts.view(lifetime) { portLifetime, _, port ->
      listener.portAdded(session, port)
      // Removal is reported from the port's own lifetime, so each portAdded is followed by a
      // portRemoved once that lifetime ends.
      portLifetime.onTermination { listener.portRemoved(session, port) }
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): PerClientPortForwardingManager = session.getService(PerClientPortForwardingManager::class.java)
  }
}
