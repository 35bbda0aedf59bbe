// Stand-in for the IntelliJ Platform's service lookups (service<T>(), serviceAsync<T>(), serviceNotFoundError).
package com.intellij.openapi.components

inline fun <reified T : Any> ComponentManager.service(): T =
  getService(T::class.java) ?: throw serviceNotFoundError(this, T::class.java)

/**
 * Unlike the platform's, this never suspends: it calls service<T>() at once.
 */
suspend inline fun <reified T : Any> ComponentManager.serviceAsync(): T = service<T>()

fun serviceNotFoundError(componentManager: ComponentManager, serviceClass: Class<*>): Nothing =
  throw RuntimeException("Cannot find service ${serviceClass.name} in $componentManager")
