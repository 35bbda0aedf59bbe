package com.jetbrains.thinclient.starter

import com.intellij.openapi.extensions.ExtensionPointName
import kotlinx.coroutines.CoroutineScope

// Takes the thin client's command-line argument named `-<argName>=`; registered under EP in plugin.xml.
interface ThinClientStarterArgConsumer {
  val argName: String

  fun consume(value: String, scope: CoroutineScope?)

  companion object {
    val EP: ExtensionPointName<ThinClientStarterArgConsumer> = ExtensionPointName.create("com.intellij.thinClientStarterArgConsumer")
  }
}
