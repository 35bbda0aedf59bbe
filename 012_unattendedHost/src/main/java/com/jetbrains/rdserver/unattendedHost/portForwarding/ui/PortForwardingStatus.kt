package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.icons.AllIcons
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import javax.swing.Icon

/** Where a row of the port forwarding table stands: forwarded, waiting for its socket, or failed. */
sealed class PortForwardingStatus {
  object Success : PortForwardingStatus()

  object Pending : PortForwardingStatus() {
    val defaultIcon: Icon = AllIcons.General.Information

    fun getMessage(port: ForwardedPort?): String = "Port ${port?.targetPortNumber ?: ""} is waiting to be forwarded"
  }

  class Error(val reason: String) : PortForwardingStatus()
}
