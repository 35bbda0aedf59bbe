/*
 * Checks how the backend hover host turns documentation targets into quick-doc info. A target's
 * pointer yields its HTML. followLink resolves a link through the registered link handlers under
 * the caller's client id and returns null when no handler resolves it.
 */
package com.jetbrains.rdserver.quickDoc

import com.intellij.codeWithMe.ClientId
import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationLinkHandler
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class QuickDocTest {
  /**
   * A minimal target whose pointer dereferences to itself and whose documentation is the fixed
   * HTML it was built with.
   */
  private class Target(private val html: String) : DocumentationTarget {
    override fun createPointer() = Pointer { this }
    override fun computeDocumentation() = html
  }

  @Test
  fun `hovering shows a target's documentation, and a link in it leads to the linked target's, for the client that followed it`() = runBlocking {
    val greet = Target("fun greet(): <a href='psi_element://Greeting'>Greeting</a>")
    val greeting = Target("class Greeting")
    val resolvedFor = mutableListOf<ClientId>()
    // The handler records the client current when it runs, and resolves only the one known url,
    // returning null for any other.
    DocumentationLinkHandler.EP_NAME.registerExtension(DocumentationLinkHandler { _, url ->
      resolvedFor += ClientId.current
      greeting.takeIf { url == "psi_element://Greeting" }
    })
    val host = BackendEditorMouseHoverPopupHost()

    assertEquals(QuickDocElementInfo("fun greet(): <a href='psi_element://Greeting'>Greeting</a>"), host.getQuickDocSessionInfo(greet.createPointer()))
    val guest = ClientId("doc-guest")
    // The inner runBlocking lets the suspending followLink run inside the plain block that
    // withClientId takes, so the handler runs under the guest's id.
    val linked = ClientId.withClientId(guest) { runBlocking { host.followLink(greet.createPointer(), "psi_element://Greeting") } }
    // Comparing pairs checks both the resolved info and that the handler ran exactly once so far,
    // for the guest.
    assertEquals(QuickDocElementInfo("class Greeting") to listOf(guest), linked to resolvedFor)
    // The handler returns null for this url, so followLink yields null rather than another
    // target's info.
    assertEquals(null, host.followLink(greet.createPointer(), "psi_element://Missing"))
  }
}
