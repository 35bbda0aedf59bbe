package com.jetbrains.rd.platform.codeWithMe.fingerprint

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path

/** The fingerprints the IDE keeps of the projects it opened: one a line in the system folder's file. */
class FingerprintJsonManager {
  class FingerprintJson(val fingerprint: String)

  fun getProjectFingerprintFilePath(): Path = Path.of(PathManager.getSystemPath(), "projectFingerprints")

  /** The file's fingerprints; none when there is no file. [skipBlank] drops the empty lines. */
  fun getFingerprints(path: Path, skipBlank: Boolean): List<FingerprintJson> {
    if (!Files.exists(path)) return emptyList()
    return Files.readAllLines(path).filter { !skipBlank || it.isNotBlank() }.map { FingerprintJson(it.trim()) }
  }
}
