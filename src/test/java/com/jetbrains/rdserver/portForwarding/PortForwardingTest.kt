/*
 * Checks direct port forwarding on the host, its persistence, and the lookup of the process
 * listening on a port. HostPorts forwards a port through createDirectPort on the Swing event
 * thread. The first test forwards 8080, saves it through
 * PerProjectDirectPortForwardingPersistentComponent, and reads it back from
 * PortForwardingPersistentManager. It forwards the port again in a new manager, and then checks
 * that the saved list empties once the port is removed and the component is reloaded.
 */
package com.jetbrains.rdserver.portForwarding

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rdserver.portForwarding.internal.PortForwardingManagerImpl
import com.jetbrains.rdserver.portForwarding.persist.ForwardedPortInfo
import com.jetbrains.rdserver.portForwarding.persist.PerProjectDirectPortForwardingPersistentComponent
import com.jetbrains.rdserver.portForwarding.persist.PortForwardingPersistentManager
import com.jetbrains.rdserver.portForwarding.utils.LsofInfoUtil
import com.jetbrains.rdserver.portForwarding.utils.ProcessInfoUtil
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.ServerSocket
import javax.swing.SwingUtilities

class PortForwardingTest {
  /**
   * Wraps createDirectPort with fixed settings: direct TCP, not per client, the default
   * presentation and the single tag web.
   */
  private class HostPorts : PortForwardingManagerImpl() {
    fun forward(port: Int): PortForwardingResult {
      var result: PortForwardingResult? = null
      // createDirectPort is called on the Swing event thread, and its result is carried out
      // through a local var that is read once invokeAndWait returns.
      SwingUtilities.invokeAndWait {
        result = createDirectPort(port, PortConfiguration.TcpForwarding(PortDirectionType.DIRECT, perClient = false), PortPresentation(), setOf("web"))
      }
      return result!!
    }
  }

  @Test
  fun `a forwarded port is persisted, dropped when unforwarded, and forwarded again from what was saved`() = runBlocking {
    val ports = HostPorts().apply { portForwardingEnabled.value = true }
    val port = (ports.forward(8080) as PortForwardingResult.Success).port
    // Forwarding the same host port twice returns PortAlreadyForwarded instead of a second port.
    assertInstanceOf(PortForwardingResult.PortAlreadyForwarded::class.java, ports.forward(8080))
    // 70000 is above 65535, the largest TCP port number, so it is rejected as out of range.
    assertInstanceOf(PortForwardingResult.PortOutOfValidRange::class.java, ports.forward(70000))

    val component = PerProjectDirectPortForwardingPersistentComponent()
    component.persistPort(port)
    val saved = PortForwardingPersistentManager.getInstance().getDirectPorts()
    // The saved entry holds only the host port and its tags.
    assertEquals(listOf(ForwardedPortInfo(8080, setOf("web"))), saved)

    // the next start forwards the saved ports again
    val restarted = HostPorts().apply { portForwardingEnabled.value = true }
    // A new manager with forwarding enabled forwards each saved host port, and the target port is
    // expected to stay 8080.
    val restored = saved.map { (restarted.forward(it.hostPort) as PortForwardingResult.Success).port }
    assertEquals(listOf(8080), restored.map(ForwardedPort::targetPortNumber))

    SwingUtilities.invokeAndWait { ports.removePort(port) }
    // reloadPorts gets the manager's current ports, which no longer include 8080, and the saved
    // list follows them.
    component.reloadPorts(ports.getPorts())
    assertEquals(emptyList<ForwardedPortInfo>(), PortForwardingPersistentManager.getInstance().getDirectPorts())
  }

  @Test
  fun `the process listening on a port is found with lsof and read from proc`() = runBlocking {
    // Port 0 lets the OS choose a free port; the socket listens on loopback with a backlog of 1.
    ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { socket ->
      val self = ProcessHandle.current()
      // distinct() removes repeated pids, so the expected list holds just the current JVM's pid.
      assertEquals(listOf(self.pid().toInt()), LsofInfoUtil.getPidsUsingPort(socket.localPort)?.distinct())
      val info = ProcessInfoUtil.forCurrentOs.get(self.pid())
      assertEquals(self.parent().get().pid(), info.parentPid)
      // The command line must contain java, and it is also used as the assertion's failure
      // message.
      assertTrue(info.commandLine!!.contains("java"), info.commandLine)
    }
  }
}
