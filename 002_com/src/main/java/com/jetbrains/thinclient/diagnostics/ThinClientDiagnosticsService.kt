package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import kotlinx.coroutines.CompletableDeferred

/** A project's diagnostics on the client: the fingerprints the host delivers for its logs. */
class ThinClientDiagnosticsService {
  private val fingerprints = CompletableDeferred<FingerprintsData>()

  fun onFingerprints(data: FingerprintsData) {
    fingerprints.complete(data)
  }

  /** Waits until the fingerprints are delivered. */
  suspend fun getFingerprints(): FingerprintsData = fingerprints.await()

  companion object {
    fun getInstance(project: Project): ThinClientDiagnosticsService = project.service()
  }
}
