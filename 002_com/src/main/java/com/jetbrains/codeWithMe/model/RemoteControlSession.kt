package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

/** A remote-control session with an unattended host: the client's screens. */
class RemoteControlSession {
  val graphicsDevices = Property<List<RemoteGraphicsDeviceModel>>(emptyList())
}
