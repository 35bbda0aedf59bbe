package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

// The unattended host this thin client controls, once connected to one: its session can remove users.
class ThinClientUnattendedHostControlHost {
  class HostSession(val kick: Signal<RdUserId>)
  class ControlModel(val session: Property<HostSession?>)
  class Connection(val model: ControlModel?)

  val session = Property<Connection?>(null)

  companion object {
    val instance = ThinClientUnattendedHostControlHost()
  }
}
