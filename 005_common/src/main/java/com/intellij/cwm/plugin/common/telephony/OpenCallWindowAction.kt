package com.intellij.cwm.plugin.common.telephony

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.reactive.Signal

// Opens the call window of the project (those who show it listen to the signal).
object OpenCallWindowAction {
  val callWindowRequests = Signal<Project>()

  fun openCallWindow(project: Project) = callWindowRequests.fire(project)
}
