package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.util.lifetime.Lifetime

/** A host port exposed at a URL: the host's port, then the URL. */
class ForwardedExposedPortUiData(lifetime: Lifetime, forwardedPort: ForwardedPort? = null) :
  ForwardedDirectPortUiData(lifetime, forwardedPort, counterpartPortPrefix = "url") {
  override fun onReset(forwardedPort: ForwardedPort) {
    counterpartPortValueProperty.set((forwardedPort.configuration as PortConfiguration.UrlExposure).exposedUrl)
  }
}
