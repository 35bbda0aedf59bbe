/*
 * Describes how a port is forwarded: TCP forwarding with a direction and a per-client flag, or
 * exposure of a URL. Extension properties sort a configuration into four cases by type check and
 * flags, and the top-level functions give the same checks as plain calls. A TcpForwarding that is
 * not per client but REVERSED matches none of the four.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

interface PortConfiguration {
  /** A host port forwarded to guests: DIRECT, or REVERSED (a guest port reached from the host); [perClient] for one guest only. */
  open class TcpForwarding(val type: PortDirectionType, val perClient: Boolean) : PortConfiguration

  class UrlExposure(val exposedUrl: String) : PortConfiguration
}

val PortConfiguration.isGlobalForwardedPort: Boolean
  @JvmName("isGlobalForwardedPortProperty") get() = this is PortConfiguration.TcpForwarding && !perClient && type == PortDirectionType.DIRECT
val PortConfiguration.isPerClientDirectForwardedPort: Boolean
  @JvmName("isPerClientDirectForwardedPortProperty") get() = this is PortConfiguration.TcpForwarding && perClient && type == PortDirectionType.DIRECT
val PortConfiguration.isPerClientReversedForwardedPort: Boolean
  @JvmName("isPerClientReversedForwardedPortProperty") get() = this is PortConfiguration.TcpForwarding && perClient && type == PortDirectionType.REVERSED
val PortConfiguration.isExposedPort: Boolean
  get() = this is PortConfiguration.UrlExposure

fun isGlobalForwardedPort(configuration: PortConfiguration): Boolean = configuration.isGlobalForwardedPort
fun isPerClientDirectForwardedPort(configuration: PortConfiguration): Boolean = configuration.isPerClientDirectForwardedPort
fun isPerClientReversedForwardedPort(configuration: PortConfiguration): Boolean = configuration.isPerClientReversedForwardedPort
