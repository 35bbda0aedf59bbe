package com.jetbrains.rdserver.lux.adapter

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.util.Disposer
import java.awt.Window
import java.util.concurrent.atomic.AtomicInteger

/**
 * A host window shown to a client through Lux: its draw operations are collected while it is bound and go to the
 * client on [flush]. [session] is the client's, known once the window is shown.
 */
class LuxComponentAdapter(val window: Window, val session: ClientAppSession?) {
  val disposable: Disposable = Disposer.newDisposable()

  @Volatile
  var isBound: Boolean = false

  private val drawOperations = AtomicInteger()

  fun drawOperationsCollected(): Int = drawOperations.get()

  /** Sends what was drawn since the last flush. */
  fun flush() {
    drawOperations.set(0)
  }

  override fun toString(): String = "LuxComponentAdapter(window=$window, session=$session)"
}
