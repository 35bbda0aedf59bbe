package com.intellij.cwm.plugin.common.toolbar

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.project.Project
import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.actionSystem.impl.ActionToolbarImpl
import com.intellij.openapi.application.EDT
import com.intellij.openapi.rd.util.launchOnUi
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun updateAllToolbars(serviceLifetime: Lifetime) {
  serviceLifetime.launchOnUi(ClientId.localId.asContextElement()) {
    ActionToolbarImpl.updateAllToolbarsImmediately()
  }
}

private fun updateAllToolbars(coroutineScope: CoroutineScope) {
  coroutineScope.launch(Dispatchers.EDT + ClientId.localId.asContextElement()) {
    ActionToolbarImpl.updateAllToolbarsImmediately()
  }
}

// Project service: refreshes all toolbars once it starts, so Code With Me's actions show, and again when the session's
// users come and go (where the project has a user manager), so that the Code With Me widgets show them.
internal class CodeWithMeToolbarUpdater(project: Project, coroutineScope: CoroutineScope) {
  init {
    updateAllToolbars(coroutineScope)
    val userManager = project.getService(UserManager::class.java)
    userManager?.users?.advise(userManager.serviceLifetime) { updateAllToolbars(coroutineScope) }
  }
}
