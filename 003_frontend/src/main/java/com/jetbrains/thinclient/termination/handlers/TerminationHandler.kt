package com.jetbrains.thinclient.termination.handlers

// Reacts to one way a session can end: what to tell the guest and what to do afterwards.
interface TerminationHandler {
  fun getMessage(): String

  suspend fun runAfterTermination()
}
