package com.jetbrains.rd.platform.codeWithMe.connection

import com.jetbrains.rd.util.reactive.Property

/** One transport a client connects over; a client may try several, and one is kept. */
class ConnectionWire(val id: String, val info: Info?) {
  /** Where the wire was opened, and whether connecting over it is allowed. */
  class Info(val options: Options?)

  class Options(val isEnabled: Boolean)

  val status = Property<WireSignal>(ConnectedSignal)
}
