package com.jetbrains.thinclient.lux.service

/** Highlights where the client shows host-rendered (Lux) and BeDSL controls; holds the state flag its painter flips. */
object LuxHighlighterService {
  @Volatile
  private var stateFlag = false

  fun isStateFlagSet(): Boolean = stateFlag

  fun setStateFlag(value: Boolean) {
    stateFlag = value
  }
}
