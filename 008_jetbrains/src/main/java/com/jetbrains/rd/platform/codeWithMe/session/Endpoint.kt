package com.jetbrains.rd.platform.codeWithMe.session

import com.jetbrains.rd.platform.codeWithMe.session.coroutines.TransportType
import com.jetbrains.rd.util.lifetime.Lifetime

// A way to reach the host: creates a transport that lives for the given lifetime.
interface Endpoint {
  val name: String
  val transportType: TransportType

  suspend fun createTransport(lifetime: Lifetime): TransportInfo
}
