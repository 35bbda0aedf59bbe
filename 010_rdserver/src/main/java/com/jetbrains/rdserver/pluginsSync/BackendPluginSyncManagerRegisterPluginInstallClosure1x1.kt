package com.jetbrains.rdserver.pluginsSync

import com.intellij.openapi.updateSettings.impl.PluginDownloader
import kotlinx.coroutines.CoroutineScope

// Runs the installation of an already downloaded plugin inside a coroutine scope.
internal class BackendPluginSyncManagerRegisterPluginInstallClosure1x1(
  private val downloader: PluginDownloader
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    downloader.install()
  }
}
