// Stand-in for the IntelliJ Platform's service lookup on a client session (serviceAsync<T>()).
package com.intellij.openapi.components

import com.intellij.openapi.client.ClientAppSession

suspend inline fun <reified T : Any> ClientAppSession.serviceAsync(): T = getService(T::class.java)
