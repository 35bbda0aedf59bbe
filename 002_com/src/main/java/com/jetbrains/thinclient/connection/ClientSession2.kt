package com.jetbrains.thinclient.connection

import java.net.URI

// The session the thin client connects to: the link it was started with and how often to try.
class ClientSession2(val url: URI, val retryPolicy: RetryPolicy = RetryPolicy()) {
  val id: String get() = url.host + ":" + url.port

  // isRetryable: failures do not count against the retries (try until connected)
  data class RetryPolicy(val retries: Int = 3, val isRetryable: Boolean = false)
}
