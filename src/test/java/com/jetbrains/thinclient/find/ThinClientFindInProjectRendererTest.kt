/*
 * Checks that the renderer draws a usage found by the host from its text chunks. The label text is
 * the chunks joined. The foreground is the colour carried by the chunk attributes.
 */
package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupItem
import com.jetbrains.rd.ide.model.RdColor
import com.jetbrains.rd.ide.model.RdTextAttributes
import com.jetbrains.rd.ide.model.RdTextChunk
import com.jetbrains.rd.ide.model.RdUsageBase
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.awt.Color
import javax.swing.JLabel
import javax.swing.JTable

class ThinClientFindInProjectRendererTest {
  @Test
  fun `a result the host found is drawn as its presentation, in the colour it carries`() {
    // 0xFF0000FF is opaque blue in ARGB; it does not fit a positive Int, so toInt keeps the bits
    // as a negative value.
    val blue = 0xFF0000FF.toInt()
    val chunks = listOf(RdTextChunk("val", RdTextAttributes(1, RdColor(blue))), RdTextChunk(" x = 1", RdTextAttributes(0, null)))
    val item = FindPopupItem(ThinClientFindInProjectUsage(RdUsageBase(0, "val x = 1", chunks)))
    val cell = ThinClientFindInProjectTableCellRenderer().getTableCellRendererComponent(JTable(), item, false, false, 0, 0) as JLabel
    // Color(blue, true) keeps the alpha byte, so the expected foreground is fully opaque blue.
    assertEquals("val x = 1" to Color(blue, true), cell.text to cell.foreground)
  }
}
