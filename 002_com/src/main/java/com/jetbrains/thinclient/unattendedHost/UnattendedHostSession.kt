package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteGraphicsDeviceModel
import java.awt.GraphicsEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The client's side of a remote-control session with an unattended host. */
class UnattendedHostSession(private val session: RemoteControlSession, private val scope: CoroutineScope) {
  /** Tells the host of the client's screens. */
  fun updateGraphicsDevices() {
    val environment = GraphicsEnvironment.getLocalGraphicsEnvironment()
    val devices = if (GraphicsEnvironment.isHeadless()) emptyList() else environment.screenDevices.map {
      val bounds = it.defaultConfiguration.bounds
      RemoteGraphicsDeviceModel(it.iDstring, bounds.x, bounds.y, bounds.width, bounds.height)
    }
    scope.launch(block = UnattendedHostSessionUpdateGraphicsDevicesClosure2(session, devices))
  }
}
