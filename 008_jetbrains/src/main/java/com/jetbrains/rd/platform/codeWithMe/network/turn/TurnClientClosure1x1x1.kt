package com.jetbrains.rd.platform.codeWithMe.network.turn

import com.jetbrains.rd.platform.codeWithMe.settings.connection.ConnectionSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TurnClientClosure1x1x1 : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // pauses for the duration taken from the current connection settings
    delay(
      ConnectionSettings.current.delayDuration()
    )
  }
}
