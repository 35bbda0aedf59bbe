// Stand-in for the rd client's ActionTimestampModelProvider: only the members this project calls.
package com.jetbrains.rdclient.actions.cwm

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.ActionTimestampModel

interface ActionTimestampModelProvider {
  fun createTimestampModel(actionId: String, dataContext: DataContext): ActionTimestampModel?

  companion object {
    val EP_NAME = ExtensionPointName<ActionTimestampModelProvider>("com.jetbrains.rdclient.actionTimestampModelProvider")
  }
}
