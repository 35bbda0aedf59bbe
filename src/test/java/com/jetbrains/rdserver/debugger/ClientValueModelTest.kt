/*
 * Checks three debugger closures through a non-controller guest session. The closure ending 1x1x6
 * marks an XValue under id 7 in the session's BackendValueMarkersManager, and the one ending 1x1x7
 * removes that mark. The one ending 1x1x8x1 passes a computed source position to the guest's
 * InlineDebuggerDataCallback as an RdSourcePosition.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XSourcePosition
import com.intellij.xdebugger.frame.XValue
import com.jetbrains.codeWithMe.model.InlineDebuggerDataCallback
import com.jetbrains.codeWithMe.model.RdSourcePosition
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.session.RemoteSessionService
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import javax.swing.SwingUtilities

class ClientValueModelTest {
  @Test
  fun `a guest marks and unmarks a debugger value, and is told where a value shows inline`() = runBlocking {
    val service = RemoteSessionService.getInstance()
    val session = service.openProject(service.startAppSession(ClientId("debug-guest"), Protocol(), isController = false), Project("debug"))
    val process = object : XDebugProcess() {}
    val value = object : XValue() {}

    // Each closure is invoked with a fresh lifetime and marker id 7, and the map is read right
    // afterwards, so the mark must be in place when the call returns.
    ClientCompositeNodeCreateValueModelClosure1x1x6(session, process, value)(LifetimeDefinition(), 7)
    assertEquals(mapOf(7 to value), BackendValueMarkersManager.getInstance(session).markedValues)
    ClientCompositeNodeCreateValueModelClosure1x1x7(session, process, value)(LifetimeDefinition(), 7)
    // Unmarking with the same id leaves the map empty rather than holding a null entry for 7.
    assertEquals(emptyMap<Int, XValue>(), BackendValueMarkersManager.getInstance(session).markedValues)

    val shown = mutableListOf<RdSourcePosition>()
    // Collects each position that the callback's computed handler receives.
    val callback = InlineDebuggerDataCallback().apply { computed.set { shown += it } }
    ClientCompositeNodeCreateValueModelClosure1x1x8x1(session, callback).computed(object : XSourcePosition {
      override fun getFile() = VirtualFile("/work/demo/main.kt")
      override fun getLine() = 4
    })
    // The position reaches the callback only after a pass on the Swing event thread, so the empty
    // invokeAndWait waits for that queued work before the check.
    SwingUtilities.invokeAndWait {}
    assertEquals(listOf(RdSourcePosition("/work/demo/main.kt", 4)), shown)
  }
}
