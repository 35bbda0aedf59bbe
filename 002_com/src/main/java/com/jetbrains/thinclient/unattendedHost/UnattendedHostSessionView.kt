package com.jetbrains.thinclient.unattendedHost

import com.intellij.CommonBundle
import com.intellij.openapi.ui.Messages
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings
import java.net.URI

/** The client's view of an unattended host's session. */
class UnattendedHostSessionView(private val trustedDomainsSettings: TrustedDomainsSettings) {
  /**
   * Whether the user lets the host open [url] here: at once for a trusted domain, else after asking, where the user may
   * trust the domain from then on.
   */
  fun doShowUrlConfirmation(url: String): Boolean {
    val domain = URI(url).host
    if (domain != null && trustedDomainsSettings.isTrusted(domain)) return true
    val userConfirmed = UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1(domain, trustedDomainsSettings)
    return Messages.showOkCancelDialog(null, url, domain ?: url, CommonBundle.getOkButtonText(), CommonBundle.getCancelButtonText(), Messages.getWarningIcon(), userConfirmed) == Messages.OK
  }
}
