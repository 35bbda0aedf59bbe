// Stand-in for the rd IDE model's FilterHighlighterModel: a highlighted range of console text.
package com.jetbrains.rd.ide.model

data class FilterHighlighterModel(
  override val attributesKey: String,
  override val id: Long,
  override val properties: HighlighterProperties,
  override val start: Int,
  override val end: Int,
) : FilterHighlighterModelBase()
