package com.jetbrains.thinclient.session.termination

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.session.GuestExitCode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

// Turns the connection states of a guest's session into its end: what the guest is shown, then the client's exit code.
abstract class SessionTerminationHandler(protected val scope: CoroutineScope) {
  // Completes with the exit code the client ends with.
  val exitCode = CompletableDeferred<Int>()

  abstract suspend fun onConnectionState(state: ConnectionStateKind)

  abstract suspend fun onSessionExited(exitCode: Int, errorMessage: String?)

  protected suspend fun handleConnectionState(state: ConnectionStateKind) = onConnectionState(state)

  protected fun toConnectionCode(exitCode: Int): GuestExitCode = GuestExitCode.fromCode(exitCode)

  protected fun dispatchCode(code: Int) {
    exitCode.complete(code)
  }
}
