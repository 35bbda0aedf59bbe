// Stand-in for the IntelliJ Platform's ModernApplicationStarter: only the members this project calls.
package com.intellij.openapi.application

import kotlinx.coroutines.runBlocking

abstract class ModernApplicationStarter : ApplicationStarter {
  abstract suspend fun start(args: List<String>)

  final override fun main(args: List<String>) = runBlocking { start(args) }
}
