package com.jetbrains.rdserver.ports

// The ports hosts listen on when none is given.
object PortDefaults {
  val UNATTENDED_HOST: PortValue = PortNumber(5990)
}
