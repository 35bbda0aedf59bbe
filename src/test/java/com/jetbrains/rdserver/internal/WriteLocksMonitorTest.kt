/*
 * Checks that BackendWriteLocksMonitor, once created for a guest's project session, gathers write
 * actions into one WriteLockInfo. The actions run in one Swing event-thread pass, and the report
 * is sent on writeLocksModel.writeLockAcquired. It gives the distinct runnable class names in
 * first-seen order, and then the full sequence with repeats.
 */
package com.jetbrains.rdserver.internal

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.writeLocksModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.WriteLockInfo
import com.jetbrains.rdserver.session.RemoteSessionService
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import javax.swing.SwingUtilities

class WriteLocksMonitorTest {
  /**
   * Empty runnables whose class names are the only thing the report contains about them.
   */
  private class Typing : Runnable { override fun run() {} }
  private class Reformat : Runnable { override fun run() {} }

  @Test
  fun `the write actions taken one after another reach the client in one report`() {
    val guestEnd = Protocol()
    val service = RemoteSessionService.getInstance()
    val session = service.openProject(service.startAppSession(ClientId("locks-guest"), guestEnd, isController = false), Project("locks"))
    val reports = mutableListOf<WriteLockInfo>()
    guestEnd.writeLocksModel.writeLockAcquired.advise { reports += it }
    session.getService(BackendWriteLocksMonitor::class.java)

    SwingUtilities.invokeAndWait {
      // All three actions run inside one invokeAndWait, so the monitor sees them as one sequence.
      listOf(Typing(), Typing(), Reformat()).forEach { ApplicationManager.getApplication().runWriteAction(it) }
    }
    // The report arrives on a later event-thread pass, so the test waits for that pass.
    SwingUtilities.invokeAndWait {}
    val typing = Typing::class.java.name
    val reformat = Reformat::class.java.name
    // For Typing, Typing, Reformat, the first list holds Typing and Reformat once each, and the
    // second list holds all three in order.
    assertEquals(listOf(WriteLockInfo(listOf(typing, reformat), listOf(typing, typing, reformat))), reports)
  }
}
