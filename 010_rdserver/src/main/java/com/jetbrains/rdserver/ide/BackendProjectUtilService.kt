/*
 * Routes project-window focus requests: a missing or local client session focuses the window
 * through the base service, while a remote session fires an event on that client's project view
 * model. A static guard token, once set, makes the request return before either path.
 */
package com.jetbrains.rdserver.ide

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.impl.ProjectUtilService
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.core.protocolModel

class BackendProjectUtilService(project: Project) : ProjectUtilService(project) {

  override fun focusProjectWindow(stealFocusIfAppInactive: Boolean) {
    val token = guardToken()
    val projectSession = ClientSessionsManager.getProjectSession(project, ClientId.current)
    // Any non-null token, even an empty string, stops the request here.
    if (token != null) return
    if (projectSession == null || projectSession.isLocal) {
      super.focusProjectWindow(stealFocusIfAppInactive)
      return
    }

    // Remote session: ask the client to focus its project window
    projectSession.protocolModel.projectViewModel.focusProjectWindow.fire(stealFocusIfAppInactive)
    // When ActionTimestamp also holds a token, this one becomes the empty string, so later focus
    // calls return at the token check.
    if (ActionTimestamp.guardToken() != null) {
      guardToken("")
    }
  }

  companion object {
    private var guardToken: String? = null

    init {
      if (guardToken() != null) {
        guardToken("")
      }
    }

    @JvmStatic
    fun guardToken(value: String?) {
      guardToken = value
    }

    @JvmStatic
    fun guardToken(): String? = guardToken
  }
}
