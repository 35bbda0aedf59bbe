// Stand-in for the rd framework's asRdScheduler: a coroutine dispatcher seen as an rd scheduler.
package com.jetbrains.rd.util.threading

import com.jetbrains.rd.util.reactive.IScheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.EmptyCoroutineContext

val CoroutineDispatcher.asRdScheduler: IScheduler
  get() = object : IScheduler {
    override fun queue(action: () -> Unit) = dispatch(EmptyCoroutineContext, Runnable(action))
  }
