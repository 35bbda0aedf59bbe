package com.intellij.cwm.plugin.common.rpc

import java.net.URI
import java.time.Duration

// One request to a lobby server: posted as JSON to a path below the server's address.
abstract class Request(private val server: URI, private val path: String, private val body: String) {
  class Endpoint(private val server: URI) {
    fun baseUrl(): String = server.toString().let { if (it.endsWith("/")) it else "$it/" }
  }

  fun endpoint(): Endpoint = Endpoint(server)

  fun path(): String = path

  fun method(): String = "POST"

  fun body(): String = body

  fun headers(): Map<String, String> = mapOf("Content-Type" to "application/json")

  fun options(): Duration = Duration.ofSeconds(30)
}
