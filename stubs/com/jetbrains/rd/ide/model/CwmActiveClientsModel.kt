// Stand-in for the rd IDE model's active clients model: which document each client has active, by client id.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.ViewableMap

class CwmActiveClientsModel {
  val activeClients: ViewableMap<String, RdDocumentId> = ViewableMap()
}

fun IProtocol.getCwmActiveClientsModel(): CwmActiveClientsModel =
  getOrCreateExtension(CwmActiveClientsModel::class) { CwmActiveClientsModel() }
