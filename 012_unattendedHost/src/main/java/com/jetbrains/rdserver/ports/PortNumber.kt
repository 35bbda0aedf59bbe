package com.jetbrains.rdserver.ports

// A port given by its number (0: any free port).
data class PortNumber(override val port: Int) : PortValue {
  init {
    require(port in 0..65535) { "port $port is out of range" }
  }
}
