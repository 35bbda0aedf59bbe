package com.jetbrains.rdserver.debugger

/** The debugger's part of the host. */
class BackendDebuggerHost {
  companion object {
    private val token = Any()

    fun integrityToken(): Any? = token
  }
}
