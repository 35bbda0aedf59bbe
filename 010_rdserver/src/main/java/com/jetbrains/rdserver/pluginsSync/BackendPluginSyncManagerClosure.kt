/*
 * Suspending closure that registers how the manager's model answers disable calls.
 */
package com.jetbrains.rdserver.pluginsSync

import com.jetbrains.rd.util.threading.asRdScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class BackendPluginSyncManagerClosure(
  private val manager: BackendPluginSyncManager,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Each disable request runs disablePlugin on the IO dispatcher's scheduler.
    manager.model.disable.set(null, Dispatchers.IO.asRdScheduler) { plugin -> manager.disablePlugin(plugin) }
  }
}
