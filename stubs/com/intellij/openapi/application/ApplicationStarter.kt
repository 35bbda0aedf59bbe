// Stand-in for the IntelliJ Platform's ApplicationStarter: only the members this project calls.
package com.intellij.openapi.application

import com.intellij.ide.CliResult

interface ApplicationStarter {
  /** 1: on the EDT, 2: on the EDT in any modality, 3: not on the EDT. */
  val requiredModality: Int get() = 1

  fun premain(args: List<String>) {}

  fun main(args: List<String>)

  fun isHeadless(): Boolean

  fun canProcessExternalCommandLine(): Boolean = false

  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    throw UnsupportedOperationException("${javaClass.name} takes no external command line")
}
