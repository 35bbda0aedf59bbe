package com.jetbrains.thinclient.connection

// Why the thin client's connection ended, as the exit code of its process.
enum class ConnectionExitCode {
  CLIENT_DISCONNECTED, TWO_CLIENTS_DIFFERENT_NEW_UI, LAUNCHED_IN_OTHER_PROCESS;

  val code: Int get() = ordinal
}
