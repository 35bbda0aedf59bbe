package com.jetbrains.rd.platform.codeWithMe.settings

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.SettingsModel
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.atomic.AtomicReference

internal val logger: Logger = Logger.getInstance(RdSettingsStorageService::class.java)

/**
 * Keeps settings in step with the other side: local changes are sent to the settings model once it and the
 * endpoint are there; reload events name the components whose state is read again.
 */
class RdSettingsStorageService {
  /** A component to reload, the keys whose values changed, and why. */
  data class ReloadEvent(val componentName: String, val effectiveKeys: Set<String>, val reloadReason: String)

  /** A setting's new value, under its key. */
  data class SettingChange<T>(val key: String, val value: T)

  val model = AtomicReference(CompletableDeferred<SettingsModel>())
  val endpointConnected = CompletableDeferred<Unit>()

  fun sendToModel(model: SettingsModel, change: SettingChange<*>) {
    model.settings[change.key] = change.value.toString()
  }

  fun forceReloadComponentState(componentName: String, effectiveKeys: Set<String>, reloadReason: String) {
    logger.info("Reloading $componentName ($reloadReason): $effectiveKeys")
  }
}
