/*
 * Exposes the connection manager's enterprise auth token flow as a StateFlow shared in the lobby
 * controller's scope.
 */
package com.intellij.cwm.plugin.lobby

import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

private suspend fun LobbyController.authTokenStateFlow(): StateFlow<EnterpriseAuthTokenResult> {
  val authTokenFlow = connectionManager().authTokenFlow
  // The suspending stateIn waits for the first emitted token result before returning, so callers
  // never see an empty state.
  return authTokenFlow.stateIn(scope())
}
