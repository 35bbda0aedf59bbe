/*
 * Answers auth requests from the model as a suspend function object: each call runs the listener's
 * guard, fetches auth data for the request's provider from the session's auth service, and wraps
 * it in a response.
 */
package com.jetbrains.thinclient.auth

import com.intellij.auth.GenericAuthService
import com.intellij.ide.J.B
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSession
import com.jetbrains.rd.ide.model.AuthModelRequest
import com.jetbrains.rd.ide.model.AuthModelResponse
import com.jetbrains.rd.util.lifetime.Lifetime

@Suppress("UnstableApiUsage")
class FrontendGenericAuthListenerExtensionCreatedClosure(private val clientAppSession : ClientAppSession) :
  suspend (Lifetime, AuthModelRequest) -> AuthModelResponse {

  override suspend operator fun invoke(lifetime: Lifetime, request: AuthModelRequest) : AuthModelResponse {
    FrontendGenericAuthListener.loadGuard()
    // The cast throws ClassCastException if the app session is not a ClientSession.
    val auth = GenericAuthService.getInstance(clientAppSession as ClientSession)
    val authDataResponse = auth.getAuthData(request.providerId, request.request)
    return AuthModelResponse(authDataResponse).also {
      // Runs after the response is built; a non-null result replaces disabled with a fresh
      // two-element array.
      if (B.J() != null) {
        FrontendGenericAuthListener.disabled = IntArray(2)
      }
    }
  }
}
