package com.jetbrains.rdserver.clipboard

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rdserver.diagnostics.BackendFileTransmissionHost
import kotlinx.coroutines.runBlocking
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.util.concurrent.atomic.AtomicReference

/** The files pasted from the other side: what the client sends, and the folder they go to. */
class RemoteFilesMetadata(val requests: List<FileTransmissionRequest>, val targetDirectory: Path)

/** Pasting remote files as an undoable step: redo downloads them into the target folder, undo deletes them again. */
class RemoteFilesLoadingUndoableAction(val metadata: RemoteFilesMetadata, val project: Project, val appSession: ClientAppSession) {
  val lastDownloadedFiles = AtomicReference<List<File>>(emptyList())

  fun redo() = runBlocking { RemoteFilesLoadingUndoableActionRedoClosure(this@RemoteFilesLoadingUndoableAction).invoke(this) }

  fun undo() = lastDownloadedFiles.getAndSet(emptyList()).forEach { it.delete() }
}

/** Receives each requested file from the client and moves it into the target folder. */
suspend fun doLoadRemoteFilesToTargetDirectoryUnderProgress(metadata: RemoteFilesMetadata, project: Project, appSession: ClientAppSession): List<File> {
  val host = BackendFileTransmissionHost.getInstance(appSession)
  Files.createDirectories(metadata.targetDirectory)
  val targetRoot = metadata.targetDirectory.toAbsolutePath().normalize()
  return metadata.requests.map { request ->
    val received = host.receiveFile(request)
    val target = targetRoot.resolve(request.name).normalize()
    if (!target.startsWith(targetRoot) || target == targetRoot) {
      throw IllegalArgumentException("File name does not resolve inside the target folder: ${request.name}")
    }
    Files.move(received.toPath(), target, StandardCopyOption.REPLACE_EXISTING).toFile()
  }
}
