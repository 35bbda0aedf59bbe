package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import kotlinx.coroutines.runBlocking

/** Adds the client's diagnostics to the logs it collects: the project fingerprints, when delivered in time. */
class ThinClientLogProvider {
  fun getAdditionalLogFilesFingerprintsData(project: Project): FingerprintsData? =
    runBlocking { ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure1x1(project)(this) }
}
