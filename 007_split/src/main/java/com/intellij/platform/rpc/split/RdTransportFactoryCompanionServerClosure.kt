package com.intellij.platform.rpc.split

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol

/**
 * Server-side supplier that returns the captured [Protocol].
 */
internal class RdTransportFactoryCompanionServerClosure(private val protocol: Protocol) : suspend () -> IProtocol {
  override suspend fun invoke(): IProtocol = protocol
}
