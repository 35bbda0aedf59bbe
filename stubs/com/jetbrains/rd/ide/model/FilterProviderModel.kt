// Stand-in for the rd IDE model's FilterProviderModel: a client's console text filtered on the host, and links it follows there.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal

class FilterProviderModel {
  data class FilterContext(val text: String, val filterKind: FilterKind)
  data class NavigationContext(val text: String, val filterKind: FilterKind, val hyperlink: FilterHyperlinkModel)

  val applyFilter = RdCall<FilterContext, List<FilterHighlighterModelBase>>()
  val navigate = Signal<NavigationContext>()
}

val IProtocol.filterProviderModel: FilterProviderModel
  get() = getOrCreateExtension(FilterProviderModel::class) { FilterProviderModel() }
