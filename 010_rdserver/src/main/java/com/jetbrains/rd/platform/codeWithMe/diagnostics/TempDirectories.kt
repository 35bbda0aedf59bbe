package com.jetbrains.rd.platform.codeWithMe.diagnostics

import java.nio.file.Path

/** Deletes a temporary file or folder with all it holds. */
fun Path.deleteTempDirectory() {
  toFile().deleteRecursively()
}
