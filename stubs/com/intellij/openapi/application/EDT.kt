// Stand-in for the IntelliJ Platform's Dispatchers.EDT: the host's one UI thread.
package com.intellij.openapi.application

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

private val edt: CoroutineDispatcher = Executors.newSingleThreadExecutor { r ->
  Thread(r, "AWT-EventQueue-0").apply { isDaemon = true }
}.asCoroutineDispatcher()

@Suppress("UnusedReceiverParameter")
val Dispatchers.EDT: CoroutineDispatcher get() = edt
