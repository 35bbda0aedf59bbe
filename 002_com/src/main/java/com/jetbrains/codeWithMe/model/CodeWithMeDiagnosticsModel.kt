/*
 * Gives each protocol one diagnostics model, made on first access through the protocol's extension
 * lookup.
 */
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol

/** The protocol's diagnostics (ping) model. */
class CodeWithMeDiagnosticsModel

val IProtocol.codeWithMeDiagnosticsModel: CodeWithMeDiagnosticsModel
  get() = getOrCreateExtension(CodeWithMeDiagnosticsModel::class) { CodeWithMeDiagnosticsModel() }
