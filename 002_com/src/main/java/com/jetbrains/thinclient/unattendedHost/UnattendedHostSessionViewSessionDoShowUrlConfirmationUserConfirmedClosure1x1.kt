/*
 * Supplies the "do not ask again" option for a URL confirmation dialog: its label is a bundle
 * message given the domain, and ticking it records that domain in the trusted domains settings.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.ui.DoNotAskOption
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings

class UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1 internal constructor(
    private val domain: String?,
    private val trustedDomainsSettings: TrustedDomainsSettings,
) : DoNotAskOption.Adapter() {

    override fun getDoNotShowMessage(): String {
        return PlatformFrontendSplitBundle.message(messageKey, domain)
    }

    // Trusts the domain only when the "do not ask" box was ticked
    override fun rememberChoice(isSelected: Boolean, exitCode: Int) {
        if (isSelected) {
            // A ticked box with a null domain throws here, so callers must pass a domain.
            trustedDomainsSettings.makeTrusted(domain!!)
        }
    }

    companion object {
        private const val messageKey = ""
    }
}
