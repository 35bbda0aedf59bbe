package com.jetbrains.rd.platform.codeWithMe.network.quic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture

// Suspends until the first STUN server has answered (or all have failed).
internal class StunConnectorGetStunnedAddressStunnedAddressClosure2x1(
  private val firstResponse: CompletableFuture<InetSocketAddress?>
) : suspend (CoroutineScope) -> InetSocketAddress? {
  override suspend fun invoke(scope: CoroutineScope): InetSocketAddress? = firstResponse.await()
}
