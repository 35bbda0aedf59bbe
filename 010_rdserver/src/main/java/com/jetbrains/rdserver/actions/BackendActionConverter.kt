package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.ActionModel

/** Turns the host's actions into the models a client's menus and toolbars are built from. */
class BackendActionConverter(private val session: ClientAppSession) {
  /** How actions are converted for one request. */
  class Options

  /** The action's model, or null for an action the client cannot be told about (it has no id). */
  @Suppress("UNUSED_PARAMETER")
  fun createModel(action: AnAction, options: Options): ActionModel? =
    BackendActionIdProvider.getId(action, session)?.let { ActionModel(it, action is ActionGroup) }
}
