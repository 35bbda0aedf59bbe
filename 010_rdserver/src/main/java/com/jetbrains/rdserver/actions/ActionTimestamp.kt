package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionTimestampModel

/** What a client sent with an action ([model]), giving the host the action's data under [key]. */
abstract class ActionTimestamp<T : ActionTimestampModel>(val key: ActionTimestampKey<*, T>, val model: T) {
  abstract fun getData(): Any?

  companion object {
    private var guardState: String? = null

    fun getGuardState(): String? = guardState

    fun guardToken(): String? = guardState

    fun timestamp(): String? = guardState
  }
}
