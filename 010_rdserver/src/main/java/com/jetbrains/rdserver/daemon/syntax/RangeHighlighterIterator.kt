/*
 * Sorts the highlighters once, by start offset and then end offset, and walks them by index.
 * current and its offsets and keys read the highlighter at that index.
 */
package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.markup.RangeHighlighter

/** Walks the given highlighters, in document order, with the keys kept on each. */
internal class RangeHighlighterIterator(highlighters: List<RangeHighlighter>) : THighlighterIterator<RangeHighlighter> {
  private val sorted = highlighters.sortedWith(compareBy({ it.startOffset }, { it.endOffset }))
  private var index = 0

  /**
   * Throws IndexOutOfBoundsException once atEnd() is true, so check atEnd() before each read.
   */
  override val current: RangeHighlighter get() = sorted[index]
  override val start: Int get() = current.startOffset
  override val end: Int get() = current.endOffset
  override val textAttributesKeys get() = current.textAttributesKeys

  override fun atEnd(): Boolean = index >= sorted.size

  override fun advance() {
    index++
  }

  override fun dispose() {}
}
