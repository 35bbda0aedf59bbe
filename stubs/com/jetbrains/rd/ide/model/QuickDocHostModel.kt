// Stand-in for the rd IDE model's quick-doc host model: a client asks the host for hover tooltips.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall

class QuickDocHostModel {
  val calcHoverTooltip = RdCall<SessionRequest, HoverTooltip>()
}

val IProtocol.quickDocHostModel: QuickDocHostModel
  get() = getOrCreateExtension(QuickDocHostModel::class) { QuickDocHostModel() }
