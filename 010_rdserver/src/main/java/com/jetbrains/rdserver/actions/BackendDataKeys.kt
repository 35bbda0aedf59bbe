package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection

/** The data a client's action on the host carries. */
object BackendDataKeys {
  /** The project session of the client whose action it is. */
  val PROJECT_SESSION: DataKey<ClientProjectSession> = DataKey.create("BackendDataKeys.PROJECT_SESSION")

  /** The nodes the client had selected in its project view. */
  val PROJECT_VIEW_SELECTION: DataKey<BackendProjectViewSelection> = DataKey.create("BackendDataKeys.PROJECT_VIEW_SELECTION")
}
