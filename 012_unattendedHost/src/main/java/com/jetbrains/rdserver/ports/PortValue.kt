package com.jetbrains.rdserver.ports

// The port a host listens on.
sealed interface PortValue {
  val port: Int
}
