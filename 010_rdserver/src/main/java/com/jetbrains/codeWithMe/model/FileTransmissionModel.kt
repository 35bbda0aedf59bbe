package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.util.reactive.Signal

/** Files sent whole between host and a client, each under the request that names it. */
class FileTransmissionModel {
  class TransmittedFile(val request: FileTransmissionRequest, val content: ByteArray)

  /** Files the host sends. */
  val toClient = Signal<TransmittedFile>()

  /** Files the client sends. */
  val toHost = Signal<TransmittedFile>()
}

val IProtocol.fileTransmissionModel: FileTransmissionModel
  get() = getOrCreateExtension(FileTransmissionModel::class) { FileTransmissionModel() }
