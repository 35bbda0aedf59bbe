package com.intellij.cwm.plugin.common.rpc

import com.intellij.openapi.diagnostic.Logger
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.model.GetRequestData
import com.jetbrains.codeWithMe.model.GetResponseData
import com.jetbrains.codeWithMe.model.OneTimeTokenResponse
import com.jetbrains.codeWithMe.model.PostRequestData
import com.jetbrains.codeWithMe.model.PostResponseData
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

// A client of a lobby server: sends JSON requests and reads the JSON answers; an error status is thrown as ErrorHttpResponseException.
abstract class RemoteClient(private val config: ServerConfig) {
  abstract val serverUri: URI

  abstract fun postRequest(request: PostRequestData): PostResponseData

  abstract fun getRequest(request: GetRequestData): GetResponseData

  abstract fun reauthenticate()

  abstract fun exchangeOneTimeToken(oneTimeToken: String): OneTimeTokenResponse

  /** The server's user management: present (the server's config) only on a server that knows its users (an enterprise one). */
  protected fun userManagers(): ServerConfig? = config.takeIf { it.managesUsers }

  protected fun logger(): Logger = Logger.getInstance(javaClass)

  /** Sends the request and reads the answer as [T], with the status code. */
  protected inline fun <reified T : Any> post(baseUrl: String, path: String, method: String, body: String?,
                                              headers: Map<String, String>, timeout: Duration): Pair<T, Int> {
    val (text, code) = send(baseUrl, path, method, body, headers, timeout)
    return json.decodeFromString(serializer<T>(), text.ifBlank { "{}" }) to code
  }

  @PublishedApi
  internal fun send(baseUrl: String, path: String, method: String, body: String?, headers: Map<String, String>, timeout: Duration): Pair<String, Int> {
    val builder = HttpRequest.newBuilder(URI(baseUrl).resolve(path)).timeout(timeout)
      .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
    headers.forEach { (name, value) -> builder.header(name, value) }
    val response = http.send(builder.build(), HttpResponse.BodyHandlers.ofString())
    if (response.statusCode() >= 400) throw ErrorHttpResponseException(response.body(), response.statusCode())
    return response.body() to response.statusCode()
  }

  companion object {
    private val http: HttpClient = HttpClient.newHttpClient()

    @PublishedApi
    internal val json = Json { ignoreUnknownKeys = true }
  }
}
