// Stand-in for the IntelliJ Platform's GenericAuthService (auth data from the sign-in providers): no provider is signed in here.
package com.intellij.auth

import com.intellij.openapi.client.ClientSession

class GenericAuthService {
  /** The auth data of [providerId] for [request]; none, as no provider is signed in. */
  suspend fun getAuthData(providerId: String, request: String): String? = null

  companion object {
    fun getInstance(session: ClientSession): GenericAuthService = GenericAuthService()
  }
}
