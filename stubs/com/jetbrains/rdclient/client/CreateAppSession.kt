// Stand-in for the rd thin client's session factories: the app session over a protocol and its default project's session.
package com.jetbrains.rdclient.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rd.framework.IProtocol

fun ClientId.createAppSession(application: ApplicationImpl, protocol: IProtocol): FrontendAppSession =
  FrontendAppSession(this, application, protocol)

fun FrontendAppSession.createDefaultProjectSession(): ClientProjectSession =
  addProjectSession(ProjectManager.getInstance().defaultProject)
