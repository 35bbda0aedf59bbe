package com.jetbrains.rdserver.actions

abstract class ActionTimestamp {
  companion object {
    private var guardState: String? = null

    fun getGuardState(): String? = guardState
  }
}
