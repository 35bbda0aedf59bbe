/*
 * Exchanges files with one client over the file transmission model. sendFileAsync reads a file and
 * fires it on the common fork-join pool. Incoming files meet their receiver through one deferred
 * per request uuid, created by whichever side comes first, so a file that arrives before
 * receiveFile is kept until asked for.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.codeWithMe.model.FileTransmissionModel.TransmittedFile
import com.jetbrains.codeWithMe.model.fileTransmissionModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

/** Sends files to one client and takes those it sends, each named by its request. */
class BackendFileTransmissionHost(session: ClientAppSession) {
    private val model = session.protocol.fileTransmissionModel
    private val received = ConcurrentHashMap<UUID, CompletableDeferred<ByteArray>>()

    init {
        model.toHost.advise { file -> arrival(file.request.uuid).complete(file.content) }
    }

    private fun arrival(uuid: UUID) = received.computeIfAbsent(uuid) { CompletableDeferred() }

    fun sendFileAsync(file: File, request: FileTransmissionRequest): CompletableFuture<Unit> =
        CompletableFuture.supplyAsync { model.toClient.fire(TransmittedFile(request, file.readBytes())) }

    /** Waits for the client's file of that request and keeps it in a temporary folder. */
    suspend fun receiveFile(request: FileTransmissionRequest): File {
        val content = arrival(request.uuid).await()
        // Dropping the entry after the await frees it. A later receiveFile with the same uuid
        // waits for a new arrival.
        received.remove(request.uuid)
        // Only the name's last path part is kept, e.g. "logs/client.zip" becomes client.zip in a
        // new temporary folder.
        return File(Files.createTempDirectory("transmission").toFile(), File(request.name).name).apply { writeBytes(content) }
    }

    companion object {
        fun getInstance(session: ClientAppSession): BackendFileTransmissionHost = session.getService(BackendFileTransmissionHost::class.java)
    }
}
