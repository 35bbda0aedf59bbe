package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.ViewableList

// A forwarded port: the number served on the destination side, where the listening side binds, its state and its open connections.
class RdForwardedPort(
  val portNumber: Int,
  val portStrategy: PortStrategy,
  val desiredSocketAddress: RdSocketAddress?,
) {
  val rdPortState = OptProperty<RdPortState>()
  val connections = ViewableList<RdConnection>()
}
