/*
 * Checks log collection for a project session. An admin gets one zip holding the host's log
 * directory under host/ and each other guest's logs under that guest's client id. A guest asking
 * for host logs gets null after one message is shown. The first test points idea.log.path at a
 * temporary directory and opens the project for an admin and a guest. The guest answers getLog by
 * first sending a zip through the file transmission model and then naming it.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.jetbrains.codeWithMe.model.FileTransmissionModel.TransmittedFile
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.codeWithMe.model.diagnosticsModel
import com.jetbrains.codeWithMe.model.fileTransmissionModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rdserver.session.RemoteSessionService
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

class LogsArchiveTest {
  private val service = RemoteSessionService.getInstance()

  private fun zipOf(name: String, text: String): ByteArray = ByteArrayOutputStream().also { bytes ->
    ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry(name)); it.write(text.toByteArray()) }
  }.toByteArray()

  @Test
  fun `the archive holds the host's logs and those each other guest of the project sends`() {
    val logDir = Files.createTempDirectory("host-log")
    Files.writeString(logDir.resolve("idea.log"), "host started")
    System.setProperty("idea.log.path", logDir.toString())
    val project = Project("diagnostics")
    val admin = service.startAppSession(ClientId("diag-admin"), Protocol(), isController = true)
    service.openProject(admin, project)
    val guestEnd = Protocol()
    val guest = service.startAppSession(ClientId("diag-guest"), guestEnd, isController = false)
    service.openProject(guest, project)
    // The guest's BackendFileTransmissionHost is obtained before the archive is requested, so the
    // file the guest sends has a receiver on the host.
    BackendFileTransmissionHost.getInstance(guest)
    // The guest answers with the archive it names, and sends it.
    guestEnd.diagnosticsModel.getLog.set { _ ->
      val request = FileTransmissionRequest("guest-logs.zip", UUID.randomUUID())
      // The file is sent before getLog returns, so the host already holds it when the answer
      // naming its uuid arrives.
      guestEnd.fileTransmissionModel.toHost.fire(TransmittedFile(request, zipOf("idea.log", "guest joined")))
      LogFileData(request.name, request.uuid)
    }

    val archive = try {
      // The collection runs with the admin's ClientId as context, and the expected archive has no
      // entry for the admin.
      runBlocking(ClientId("diag-admin").asContextElement()) { collectLogsBackend(project, true) }
    }
    finally {
      // The property is cleared even when collection throws, so later code does not read the
      // temporary directory.
      System.clearProperty("idea.log.path")
    }

    ZipFile(archive).use { zip ->
      val texts = zip.entries().toList().associate { it.name to zip.getInputStream(it).readBytes().decodeToString() }
      // Each entry name is the source folder followed by the file name, giving host/idea.log and
      // diag-guest/idea.log.
      assertEquals(mapOf("host/idea.log" to "host started", "diag-guest/idea.log" to "guest joined"), texts)
    }
  }

  @Test
  fun `a guest gets no host logs when the owner does not agree`() {
    val guest = service.startAppSession(ClientId("diag-asker"), Protocol(), isController = false)
    val shown = Messages.SHOWN.size

    // A null project and a non-controller guest are passed; the request ends in null, and exactly
    // one message is added to Messages.SHOWN.
    assertNull(runBlocking { getLogsFromBackend(null, guest) })
    assertEquals(shown + 1, Messages.SHOWN.size)
  }
}
