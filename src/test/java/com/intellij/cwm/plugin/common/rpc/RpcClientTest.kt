/*
 * Tests RpcClient against a local HTTP server that records each request's path and body and
 * answers with a fixed JSON object and a chosen status. Each server binds port zero on the test
 * host, so the system picks a free port, and url() builds the base address from the port it got.
 * Servers are stopped in finally, so failed assertions do not leave them running.
 */
package com.intellij.cwm.plugin.common.rpc

import com.jetbrains.codeWithMe.model.Transport
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class RpcClientTest {
  /**
   * Can be overridden through the test.host property; the servers bind to this address and the
   * client connects to it.
   */
  private val host = System.getProperty("test.host", "127.0.0.1")

  private fun lobby(status: Int, seen: MutableCollection<String>): HttpServer =
    HttpServer.create(InetSocketAddress(host, 0), 0).apply {
      createContext("/") { exchange ->
        seen += exchange.requestURI.path + " " + exchange.requestBody.readAllBytes().decodeToString()
        val answer = "{\"answer\":\"ok\"}".toByteArray()
        // The body length is sent up front, so the response goes out with a fixed length rather
        // than chunked.
        exchange.sendResponseHeaders(status, answer.size.toLong())
        exchange.responseBody.use { it.write(answer) }
      }
      start()
    }

  private fun HttpServer.url() = "http://$host:${address.port}/"

  @Test
  fun `a guest connecting is reported to the session's lobby server with the session's id and token`() {
    val seen = ConcurrentLinkedQueue<String>()
    val server = lobby(200, seen)
    try {
      // The second SessionConfig argument is false here, and the last assertion ties that to
      // connectedClient being null.
      RpcClient(SessionConfig(server.url(), false, "session-1", "token-1")).connect(Transport.DirectTcp, "guest-1", "moniker", null)
      val request = seen.single()
      assertTrue(request.startsWith("/connect "), request)
      assertTrue(request.contains("\"sessionId\":\"session-1\"") && request.contains("\"sessionToken\":\"token-1\""), request)
      assertTrue(request.contains("\"connectedClient\":null"), "only a server that knows its users hears who connected: $request")
    }
    finally {
      server.stop(0)
    }
  }

  @Test
  fun `a server that knows its users answering 404 means the resource is not found, and answers are read back`() {
    val seen = ConcurrentLinkedQueue<String>()
    val missing = lobby(404, seen)
    val found = lobby(200, seen)
    try {
      val request = JsonObject(mapOf("key" to JsonPrimitive("value")))
      // With that flag true, a 404 reply surfaces as ResourceNotFoundException instead of a parsed
      // answer.
      assertThrows<ResourceNotFoundException> { RpcClient(SessionConfig(missing.url(), true, "s", "t")).postRequest(request) }
      val answer = RpcClient(SessionConfig(found.url(), true, "s", "t")).postRequest(request)
      // The reply body is parsed into a JsonObject, so the answer field is read back as a
      // JsonPrimitive.
      assertEquals(JsonPrimitive("ok"), answer["answer"])
    }
    finally {
      missing.stop(0)
      found.stop(0)
    }
  }
}
