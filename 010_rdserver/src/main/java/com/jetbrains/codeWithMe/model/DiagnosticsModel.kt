package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall

/** Diagnostics between host and a client. */
class DiagnosticsModel {
  /** Asks the client for its logs: it answers with the archive it sends, or null when it sends none. */
  val getLog = RdCall<Unit, LogFileData?>()
}

val IProtocol.diagnosticsModel: DiagnosticsModel
  get() = getOrCreateExtension(DiagnosticsModel::class) { DiagnosticsModel() }
