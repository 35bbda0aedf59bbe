package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.ui.dsl.builder.MutableProperty
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams

// The key path field shows and sets the key file the user gave.
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelKeyTextFieldClosure1x3x2x3(
  private val connectionParams: ConnectionParams,
) : MutableProperty<String> {
  override fun get(): String = connectionParams.filePath.orEmpty()

  override fun set(value: String) {
    connectionParams.filePath = value
  }
}
