package com.jetbrains.thinclient.comms

import com.jetbrains.rd.util.reactive.Property

// What the user is shown while the client connects: the step it is at.
class ConnectionProgressWindow {
  val status = Property("")
}
