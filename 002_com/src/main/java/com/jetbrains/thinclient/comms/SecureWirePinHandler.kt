package com.jetbrains.thinclient.comms

import com.jetbrains.rd.util.reactive.Property

// The pin the host shows for a secure wire, kept for the user to compare with the host's.
class SecureWirePinHandler {
  val pin = Property<String?>(null)

  fun handlePin(pin: String) {
    this.pin.set(pin)
  }
}
