package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.Disposable
import com.intellij.openapi.components.service
import com.intellij.openapi.project.ProjectManager
import com.intellij.util.application
import com.jetbrains.rdserver.guest.GuestListener
import com.jetbrains.rdserver.ports.PortValue
import java.net.InetAddress
import java.net.InetSocketAddress

// The unattended (headless remote development) host: its mode and the socket guests join it through, with the open projects.
class UnattendedHostManager : Disposable {
  var isUnattendedMode: Boolean = false
    private set

  private val guests = GuestListener { ProjectManager.getInstance().openProjects }

  fun setUnattendedMode(value: Boolean) {
    isUnattendedMode = value
  }

  /** Listens on the port, on the bind address (default: loopback). */
  fun initUnattendedMode(bindAddress: InetAddress?, port: PortValue) {
    guests.listen(InetSocketAddress(bindAddress ?: InetAddress.getLoopbackAddress(), port.port))
  }

  /** The link a client joins this host with (tcp://<address>?fp=<fingerprint>#<token>); null before the host listens. */
  fun remoteDevDirectLink(): String? = guests.joinLink

  /** The host stops serving with the application: guests can no longer join, and those in leave. */
  override fun dispose() = guests.stop()

  companion object {
    fun getInstance(): UnattendedHostManager = application.service()

    /** Trust all projects when REMOTE_DEV_TRUST_PROJECTS says so. */
    val shouldTrustAllProjects: Boolean
      get() = toBooleanWithNumerics(System.getenv("REMOTE_DEV_TRUST_PROJECTS")) == true

    /** true/1 and false/0, any case; null for anything else. */
    fun toBooleanWithNumerics(value: String?): Boolean? = when (value?.trim()?.lowercase()) {
      "true", "1" -> true
      "false", "0" -> false
      else -> null
    }
  }
}
