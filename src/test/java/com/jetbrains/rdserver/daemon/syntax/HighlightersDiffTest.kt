/*
 * Checks that calculateDiff compares old and new highlighters, given as iterators, and returns
 * only the ones removed and the ones added. A highlighter equal in range and attribute key on both
 * sides appears in neither list.
 */
package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class HighlightersDiffTest {
  private fun highlighter(start: Int, end: Int, key: String) =
    RangeHighlighter(start, end).apply { textAttributesKeys = arrayOf(TextAttributesKey(key)) }

  @Test
  fun `only the highlighters that changed are sent again`() {
    val keyword = highlighter(0, 3, "KEYWORD")
    val oldName = highlighter(4, 8, "IDENTIFIER")
    val newName = highlighter(4, 8, "STRING")
    val number = highlighter(10, 12, "NUMBER")
    val (removed, added) = calculateDiff(RangeHighlighterIterator(listOf(oldName, keyword)),
                                         RangeHighlighterIterator(listOf(highlighter(0, 3, "KEYWORD"), newName, number)))
    assertEquals(listOf(oldName), removed)
    assertEquals(listOf(newName, number), added)
  }
}
