package com.jetbrains.rdserver.build

import com.intellij.build.events.BuildEvent
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.buildModel
import com.jetbrains.rdserver.core.protocol

/** Hands each event of the project's builds on to the remote clients of the project. */
class BuildHost(private val project: Project) {
  fun onEvent(buildId: Any, event: BuildEvent) {
    val model = event.toProtocolModel(project, buildId)
    ClientSessionsManager.getProjectSessions(project, ClientKind.REMOTE).forEach { it.appSession.protocol.buildModel.events.fire(model) }
  }
}
