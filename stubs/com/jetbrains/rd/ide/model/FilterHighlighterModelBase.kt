// Stand-in for the rd IDE model's FilterHighlighterModelBase: a range of console text a filter marked, sent to a client.
package com.jetbrains.rd.ide.model

abstract class FilterHighlighterModelBase {
  abstract val attributesKey: String
  abstract val id: Long
  abstract val properties: HighlighterProperties
  abstract val start: Int
  abstract val end: Int
}
