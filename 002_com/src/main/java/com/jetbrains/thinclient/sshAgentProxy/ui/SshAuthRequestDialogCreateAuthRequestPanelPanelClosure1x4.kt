package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import kotlin.reflect.KMutableProperty0

// The forwarding type of the connection parameters, as the radio buttons bind it.
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x4(connectionParams: ConnectionParams) :
  KMutableProperty0<ForwardingType> by connectionParams::forwardingType
