package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.ConcurrentHashMap

/** A host terminal as a guest sees it: the text it shows, and what the guest types into it. */
class RdSharedTerminal(val sessionId: String) {
  val text = Property("")
  val input = Signal<String>()
}

/** The host's terminals shared with a guest, by session id. */
class SharedTerminalModel {
  val terminals = ConcurrentHashMap<String, RdSharedTerminal>()
}

val IProtocol.sharedTerminalModel: SharedTerminalModel
  get() = getOrCreateExtension(SharedTerminalModel::class) { SharedTerminalModel() }
