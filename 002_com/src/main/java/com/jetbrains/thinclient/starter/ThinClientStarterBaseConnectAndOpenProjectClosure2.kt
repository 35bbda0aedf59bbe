package com.jetbrains.thinclient.starter

import com.intellij.ui.NewUiValue
import kotlinx.coroutines.CoroutineScope

// On the EDT: stores the new-UI choice the link asked for, for the next start.
internal class ThinClientStarterBaseConnectAndOpenProjectClosure2(@Suppress("UNUSED_PARAMETER") starter: ThinClientStarterBase) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    NewUiValue.setNewUiInStartupProtocol()
  }
}
