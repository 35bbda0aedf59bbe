/*
 * Drives a shared terminal end to end with a cat process. The host creates a widget under a fixed
 * id, and the guest's protocol model exposes it under that id. Input fired by the guest reaches
 * the process, and cat's echo shows up in the terminal text the guest reads.
 */
package com.jetbrains.rdserver.terminal

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.sharedTerminalModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rdserver.session.RemoteSessionService
import org.jetbrains.plugins.terminal.TerminalToolWindowManager
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SharedTerminalTest {
  @Test
  fun `a terminal started on the host reaches the guest that joined, which types into it and reads its output`() {
    IdeaPluginDescriptor.load()
    val project = Project("terminal")
    val guestEnd = Protocol()
    val service = RemoteSessionService.getInstance()
    service.openProject(service.startAppSession(ClientId("guest"), guestEnd, isController = false), project)

    BackendTerminalManager.getInstance(project).createWidgetForSpecificId("shared#1", "Shared", listOf("cat"))
    val terminal = guestEnd.sharedTerminalModel.terminals.getValue("shared#1")
    terminal.input.fire("hello from the guest\n")

    // Output arrives asynchronously, so this polls every 20 ms for up to 10 seconds rather than
    // asserting at once.
    val deadline = System.currentTimeMillis() + 10_000
    while ("hello from the guest" !in terminal.text.value && System.currentTimeMillis() < deadline) Thread.sleep(20)
    // Closing every widget's connector ends the cat processes before the assertion runs, so they
    // are closed whether or not it passes.
    TerminalToolWindowManager.getInstance(project).terminalWidgets.forEach { it.ttyConnector.close() }
    // The terminal text doubles as the failure message, so a timeout shows what did arrive.
    assertTrue("hello from the guest" in terminal.text.value, terminal.text.value)
  }
}
