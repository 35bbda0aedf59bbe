// Stand-in for the rd IDE model's FilterHyperlinkModel: a link in console text, which the client can ask the host to follow.
package com.jetbrains.rd.ide.model

data class FilterHyperlinkModel(
  val includeInOccurrenceNavigation: Boolean,
  override val attributesKey: String,
  override val id: Long,
  override val properties: HighlighterProperties,
  override val start: Int,
  override val end: Int,
) : FilterHighlighterModelBase()
