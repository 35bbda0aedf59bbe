// Stand-in for the IntelliJ Platform's RdCall.setSuspendPreserveClientId: answers each request with the suspending
// handler, run for the client that set it.
package com.intellij.openapi.rd.util

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.withContext

fun <TReq, TRes> RdCall<TReq, TRes>.setSuspendPreserveClientId(handler: suspend (Lifetime, TReq) -> TRes) {
  val clientId = ClientId.current
  set { request: TReq -> withContext(clientId.asContextElement()) { handler(LifetimeDefinition(), request) } }
}
