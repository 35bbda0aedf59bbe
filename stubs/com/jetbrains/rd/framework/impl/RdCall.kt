// Stand-in for the rd framework's RdCall: a request answered by the handler the other end set.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: (suspend (TReq) -> TRes)? = null

  fun set(handler: suspend (TReq) -> TRes) {
    this.handler = handler
  }

  /** Answers each request with the task [handler] returns for it. */
  @JvmName("setTaskHandler")
  fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = { request -> handler(LifetimeDefinition(), request).await() }
  }

  /** Answers each request with [handler], run on [handlerScheduler]. */
  fun set(cancellationScheduler: IScheduler?, handlerScheduler: IScheduler, handler: (TReq) -> TRes) {
    this.handler = { request ->
      suspendCancellableCoroutine { continuation -> handlerScheduler.queue { continuation.resumeWith(runCatching { handler(request) }) } }
    }
  }

  /** Answers each request with [handler], given a lifetime that ends with the request. */
  fun setSuspend(handler: suspend (Lifetime, TReq) -> TRes) {
    this.handler = { request ->
      val lifetime = LifetimeDefinition()
      try { handler(lifetime, request) } finally { lifetime.terminate() }
    }
  }

  /** Answers each request with the task [handler] returns for it, run on [handlerScheduler]. */
  @JvmName("setTaskHandlerOn")
  fun set(cancellationScheduler: IScheduler?, handlerScheduler: IScheduler, handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = { request ->
      suspendCancellableCoroutine<RdTask<TRes>> { continuation ->
        handlerScheduler.queue { continuation.resumeWith(runCatching { handler(LifetimeDefinition(), request) }) }
      }.await()
    }
  }

  /** Sends the request without waiting for the answer; here the other end answers in this process, at once. */
  fun start(request: TReq) {
    runBlocking { startSuspending(request) }
  }

  /** Asks and waits for the answer; the request is cancelled when [lifetime] ends first. */
  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes = coroutineScope {
    val answer = async { startSuspending(request) }
    lifetime.onTermination { answer.cancel() }
    answer.await()
  }

  suspend fun startSuspending(request: TReq): TRes =
    (handler ?: error("No handler is set for this call"))(request)
}
