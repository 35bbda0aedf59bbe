/*
 * Checks that the session view opens a host's link without asking only once the link's domain is
 * in the trusted domains settings. Remembering an OK answer with the box unticked adds nothing.
 * With the box ticked, the domain is stored and the next check passes.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.ui.Messages
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UrlConfirmationTest {
  // Without a display the question is answered Cancel.
  @Test
  fun `a link from the host opens without asking only once its domain was trusted by ticking the box`() {
    val settings = TrustedDomainsSettings()
    val view = UnattendedHostSessionView(settings)
    assertFalse(view.doShowUrlConfirmation("https://docs.example.org/guide"))
    // The first argument is the box state; false leaves the settings unchanged even with OK.
    UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1("docs.example.org", settings).rememberChoice(false, Messages.OK)
    assertFalse(view.doShowUrlConfirmation("https://docs.example.org/guide"))
    UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1("docs.example.org", settings).rememberChoice(true, Messages.OK)
    assertTrue(view.doShowUrlConfirmation("https://docs.example.org/guide"))
  }
}
