package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession

/** Marks the UI a client's action brings up on the host as brought up by that action, while it runs. */
class BackendFeelLuckyUiHelper(private val session: ClientAppSession) {
  private val marker = ThreadLocal<Any?>()

  /** The mark of the action running on this thread, or null outside one. */
  val currentMarker: Any? get() = marker.get()

  fun <T> executeWithUiInteractionMarker(token: Any, action: () -> T): T {
    val previous = marker.get()
    marker.set(token)
    try {
      return action()
    }
    finally {
      marker.set(previous)
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.getService(BackendFeelLuckyUiHelper::class.java)
  }
}
