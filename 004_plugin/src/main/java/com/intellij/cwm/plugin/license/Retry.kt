package com.intellij.cwm.plugin.license

import kotlin.math.pow
import kotlinx.coroutines.delay

/** Runs [action] up to [attempts] times, waiting [backoff]^n seconds after the n-th failure; the last failure is thrown. */
suspend fun CwmSessionService.Companion.retry(backoff: Double, attempts: Int, action: suspend () -> Unit) {
  repeat(attempts - 1) { attempt ->
    try {
      return action()
    }
    catch (e: Exception) {
      delay((backoff.pow(attempt) * 1000).toLong())
    }
  }
  action()
}
