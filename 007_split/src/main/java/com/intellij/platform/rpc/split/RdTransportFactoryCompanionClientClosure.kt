package com.intellij.platform.rpc.split

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol

/**
 * Client-side supplier that returns the captured [Protocol].
 */
internal class RdTransportFactoryCompanionClientClosure(private val protocol: Protocol) : suspend () -> IProtocol {
  override suspend fun invoke(): IProtocol = protocol
}
