package com.jetbrains.rd.platform.codeWithMe.portForwarding

// A port forwarded between the host (target) and a guest (counterpart), or a URL exposed.
interface ForwardedPort {
  val targetPortNumber: Int
  val counterpartPortNumber: Int
  val labels: Set<String>
  val configuration: PortConfiguration
  val presentation: PortPresentation
}
