package com.jetbrains.thinclient.diagnostics

import com.jetbrains.codeWithMe.model.CodeWithMeDiagnosticsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView

// Tracks the protocol's round trips to the host while the wire is connected, through the diagnostics model.
class ProtocolPingTracker(val lifetime: Lifetime, val model: CodeWithMeDiagnosticsModel, val connected: IPropertyView<Boolean>)
