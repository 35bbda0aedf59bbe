package com.intellij.cwm.plugin.following.quickDoc

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by [BackendQuickDocHost] that binds the host to its model.
 */
internal class BackendQuickDocHostClosure(private val host: BackendQuickDocHost) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    host.bindWithModel()
  }
}
