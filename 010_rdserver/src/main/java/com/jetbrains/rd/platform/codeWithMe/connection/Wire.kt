package com.jetbrains.rd.platform.codeWithMe.connection

import com.jetbrains.rd.platform.codeWithMe.connection.transport.info.TransportInfo
import com.jetbrains.rd.util.reactive.Property

// One end of a guest's connection: the transport it runs over and who holds this end (ServerValue on the host).
abstract class Wire(val transportInfo: TransportInfo?) {
  val connectionHandle = Property<Any?>(null)
}
