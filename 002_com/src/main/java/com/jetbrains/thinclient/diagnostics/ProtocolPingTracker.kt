package com.jetbrains.thinclient.diagnostics

import com.jetbrains.codeWithMe.model.CodeWithMeDiagnosticsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import kotlinx.coroutines.flow.MutableStateFlow

// Tracks the protocol's round trips to the host while the wire is connected, through the diagnostics model.
class ProtocolPingTracker(val lifetime: Lifetime, val model: CodeWithMeDiagnosticsModel, val connected: IPropertyView<Boolean>) {
  /** The last round trips measured, in ms (to the protocol and through the host's UI thread); 0 until one is. */
  val pingDirect = MutableStateFlow(0L)
  val pingUiThread = MutableStateFlow(0L)
}
