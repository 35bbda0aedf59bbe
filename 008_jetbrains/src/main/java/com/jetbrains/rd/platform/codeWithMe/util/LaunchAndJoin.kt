package com.jetbrains.rd.platform.codeWithMe.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

// Runs the block for the lifetime; when it ends, asks the job to stop (softCancel) and waits up to the timeout for it.
fun Lifetime.launchAndJoinOnTerminationWithSoftCancellation(name: String, timeout: Duration, softCancel: (Job) -> Unit,
                                                            context: CoroutineContext, block: suspend () -> Unit): Job {
  val job = CoroutineScope(context).launch { block() }
  onTermination {
    softCancel(job)
    if (runBlocking { withTimeoutOrNull(timeout) { job.join() } } == null) {
      Logger.getLogger(Lifetime::class.java.name).warning("$name did not stop in $timeout")
    }
  }
  return job
}
