package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlin.reflect.KMutableProperty0

// The access type of the dialog state, as the combo box binds it.
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x5x1(authDialogState: AuthDialogState) :
  KMutableProperty0<ProvideAccessType> by authDialogState::accessType
