// Stand-in for the IntelliJ Platform's logger<T>(): the Logger named after the class.
package com.intellij.openapi.diagnostic

inline fun <reified T : Any> logger(): Logger = Logger.getInstance(T::class.java)
