// Stand-in for the IntelliJ Platform's service<T>() shortcut: only the members this project calls.
package com.intellij.openapi.components

inline fun <reified T : Any> ComponentManager.service(): T = getService(T::class.java)
