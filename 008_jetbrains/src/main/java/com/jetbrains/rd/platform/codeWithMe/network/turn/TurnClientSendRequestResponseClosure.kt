/*
 * Adapts a future of an ice4j Message into a suspending function, so awaiting a TURN reply frees
 * the thread instead of blocking it.
 */
package com.jetbrains.rd.platform.codeWithMe.network.turn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await
import org.ice4j.message.Message
import java.util.concurrent.CompletableFuture

// Suspends until the pending TURN response future completes.
internal class TurnClientSendRequestResponseClosure(
  private val responseFuture: CompletableFuture<Message>
) : suspend (CoroutineScope) -> Message {
  override suspend fun invoke(scope: CoroutineScope): Message {
    // If the future completed exceptionally, await rethrows that exception to the caller here.
    return responseFuture.await()
  }
}
