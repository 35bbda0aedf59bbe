package com.jetbrains.rd.platform.codeWithMe.timing

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.clientstate.Checkpoint
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import kotlin.time.Duration

/** A client's wire as the registry keeps it. */
class ClientWireEntry(val clientId: ClientId, val connection: Connection) {
  class Connection(val wire: Wire)

  /** The wire's connection state, whether it is connected, and its heartbeat (if it has one). */
  class Wire(val state: IPropertyView<Checkpoint>, val connected: IPropertyView<Boolean>, val heart: Heart?)

  /** The heartbeat: the wire is dropped after [idleTimeout] without news from the other side. */
  class Heart(val idleTimeout: IProperty<Duration>)
}
