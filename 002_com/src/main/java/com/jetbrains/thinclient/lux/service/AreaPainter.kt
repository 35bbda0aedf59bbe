/*
 * Collects screen regions of a Swing component tree into two filled areas and an outline path,
 * then paints them as translucent overlays on `g`. Each component counts as a Be control (a
 * `JComponent` with a certain client property, or a `BeControlsAccessibleJPanel`), a Lux control
 * (`LuxFrontendPanel`), or neither. `handleComponent` takes a component and its ancestor chain. It
 * skips controls nested in a control of the same kind, cuts a control of one kind out of an
 * enclosing control of the other kind, and inspects plain trees, tables and lists through their
 * cell renderers. All rectangles are converted into `drawComponent`'s coordinates, and `paint`
 * only reads the shapes accumulated so far.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.ide.J.B
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil.layoutRecursively
import com.intellij.util.ui.UIUtil.toAlpha
import com.intellij.util.ui.UIUtil.uiTraverser
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities.convertRectangle

/**
 * The shapes are never cleared, so an instance keeps every region handled since it was built.
 */
@Suppress("UndesirableClassUsage")
private class AreaPainter(
  val drawComponent: Component,
  val g: Graphics2D,
) {

  /**
   * Union of Be-control regions, minus any Lux controls found inside a Be control.
   */
  private val beControlShape = Area()
  /**
   * Union of Lux-control regions, minus Be controls and unclassified components nested under a Lux
   * control.
   */
  private val luxControlShape = Area()
  /**
   * Outlines of Lux controls that sit inside a Be control; `paint` draws them fully opaque on top
   * of both fills.
   */
  private val beControlLine = GeneralPath()

  /**
   * `skip(1)` drops the first element of `parents` before searching, so `grandParent` is the
   * nearest Be or Lux control from the second element onward, or null if there is none.
   */
  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    val grandParent = parents.skip(1).find { isLuxControl(it) || isBeControl(it) }

    val isBeControl = isBeControl(component)
    val isLuxControl = isLuxControl(component)
    val grandParentIsBeControl = isBeControl(grandParent)
    val grandParentIsLuxControl = isLuxControl(grandParent)

    // Same-kind nesting adds nothing here because the enclosing control is handled as its own
    // component with its own bounds.
    if (isBeControl && grandParentIsBeControl) {
      return
    }

    if (isLuxControl && grandParentIsLuxControl) {
      return
    }

    // Example: a Be panel under a Lux panel adds its visible rectangle to the Be shape and removes
    // it from the Lux shape, so that region shows only the Be colour.
    if (isBeControl) {
      val bounds = visibleBounds(component, drawComponent)

      beControlShape.add(Area(bounds))

      if (grandParentIsLuxControl) {
        luxControlShape.subtract(Area(bounds))
      }
    }
    else if (isLuxControl) {
      val bounds = visibleBounds(component, drawComponent)

      luxControlShape.add(Area(bounds))

      // A Lux control inside a Be control is cut from the Be fill and outlined instead.
      if (grandParentIsBeControl) {
        beControlLine.append(bounds, false)
        beControlShape.subtract(Area(bounds))
      }
    }
    else if (grandParentIsLuxControl) {
      val bounds = visibleBounds(component, drawComponent)

      luxControlShape.subtract(Area(bounds))
      beControlShape.subtract(Area(bounds))
    }
    else if (!grandParentIsBeControl) {
      handleRenderersIfNeeded(component)
    }
  }


  fun handleRenderersIfNeeded(component: JComponent) {
    // When this registry flag is false, each loop below returns after the first row.
    // `handleRenderer` then classifies the whole visible component from that row alone.
    val preciseHighlighting = Registry.get(
      decryptString(1622384460 + 29965, -1622384460 + -(-29005).toChar().code, 84608183201046L.toInt())
    ).asBoolean()

    when (component) {
      is JTree -> {
        (0 until component.rowCount).forEach { row ->
          val treePath = component.getPathForRow(row)
          val value = treePath.lastPathComponent
          val rendererComponent = component.cellRenderer.getTreeCellRendererComponent(component, value, false, false, true, row, false)
          // The renderer gets the row's bounds so that `handleRenderer` can lay it out and map its
          // children back into tree coordinates.
          rendererComponent.bounds = component.getRowBounds(row)
          handleRenderer(component, rendererComponent, value, preciseHighlighting)
          if (!preciseHighlighting) {
            return
          }
        }
      }
      is JTable -> {
        (0 until component.rowCount).forEach { row ->
          (0 until component.columnCount).forEach { column ->
            val value = component.getValueAt(row, column)
            // Every column of a row is handled before the flag is checked, so in coarse mode the
            // entire first row is processed.
            val rendererComponent = component.getCellRenderer(row, column).getTableCellRendererComponent(component, value, false, false, row, column)
            rendererComponent.bounds = component.getCellRect(row, column, false)
            handleRenderer(component, rendererComponent, value, preciseHighlighting)
          }
          if (!preciseHighlighting) {
            return
          }
        }
      }
      is JList<*> -> {
        (0 until component.model.size).forEach { index ->
          val value = component.model.getElementAt(index)
          @Suppress("UNCHECKED_CAST")
          val rendererComponent = (component.cellRenderer as ListCellRenderer<Any?>).getListCellRendererComponent(component, value, index, false, false)
          rendererComponent.bounds = component.getCellBounds(index, index)
          handleRenderer(component, rendererComponent, value, preciseHighlighting)
          if (!preciseHighlighting) {
            return
          }
        }
      }
    }
  }

  /**
   * Works in two modes. In precise mode, for non-`BeControl` values, each visible classified node
   * inside the renderer is mapped into draw coordinates and added separately. Otherwise the
   * component's whole visible rectangle goes to the shape matching the first classified node or
   * the value.
   */
  fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
    val stateFlag = LuxHighlighterService.isStateFlagSet()

    val rendererTreeUi = uiTraverser(rendererComponent)
      .preOrderDfsTraversal()
      .filter { it.isVisible }
      .filter { isLuxControl(it) || isBeControl(it) }

    // A `BeControl` value always takes the coarse branch, even when precise highlighting is on.
    if (preciseHighlighting && !isBeControlData(nodeValue)) {
      layoutRecursively(rendererComponent)
      val totalCellBeArea = rendererComponent.bounds.intersection(component.visibleRect)
      // A cell scrolled fully out of view returns here, which also skips the state-flag update at
      // the end.
      if (totalCellBeArea.isEmpty) return

      rendererTreeUi.forEach {
        val targetArea =
          when {
            isBeControl(it) -> beControlShape
            isLuxControl(it) -> luxControlShape
            else -> return@forEach
          }
        // The result is clipped to the renderer's own size, so any part overflowing the cell is
        // dropped.
        var relativeBounds = convertRectangle(it, it.bounds, rendererComponent)
          .intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))

        if (relativeBounds.isEmpty) return@forEach

        // The renderer's position is the cell origin set by the caller. Example: a child at (4,2)
        // in a cell starting at (0,40) ends up at (4,42) in the component.
        relativeBounds.x += rendererComponent.x
        relativeBounds.y += rendererComponent.y

        relativeBounds = convertRectangle(component, relativeBounds, drawComponent)

        targetArea.add(Area(relativeBounds))
      }
    }
    else {
      val visibleRect = visibleBounds(component, drawComponent)

      // `JBIterable.first()` yields null when no classified node exists; both checks are then
      // false, so only a `BeControl` value adds an area.
      val first = rendererTreeUi.first()
      if (isBeControl(first) || isBeControlData(nodeValue)) {
        beControlShape.add(Area(visibleRect))
      }
      else if (isLuxControl(first)) {
        luxControlShape.add(Area(visibleRect))
      }
    }

    if (B.J() == null) return
    // Stores the inverse of the flag read on entry, so each completed call toggles it once.
    LuxHighlighterService.setStateFlag(!stateFlag)
  }

  @Suppress("SameParameterValue")
  private fun visibleBounds(jc: JComponent, dc: Component): Rectangle =
    convertRectangle(jc, jc.visibleRect, dc)

  /**
   * Fills the Lux shape first and the Be shape over it, then outlines nested Lux controls in the
   * Be colour; each colour comes from a registry colour and alpha pair.
   */
  fun paint() {
    val luxControlOpaque = getColor(
      Registry.get(decryptString(-1551082380 + -(-15249).toChar().code, -1551082380 + -(-24993).toChar().code, 25549209329991L.toInt())),
      Registry.get(decryptString(-1551082380 + -(-15250).toChar().code, -1551082380 + -(-22567).toChar().code, 25549209329991L.toInt()))
    )

    val beControlOpaque = getColor(
      Registry.get(decryptString(-1551082380 + -(-15251).toChar().code, 1551082380 + (-26317).toChar().code, 25549209329991L.toInt())),
      Registry.get(decryptString(-1551082380 + -(-15244).toChar().code, 1551082380 + 29427, 25549209329991L.toInt()))
    )

    if (!luxControlShape.isEmpty) {
      g.color = luxControlOpaque
      g.fill(luxControlShape)
    }

    if (!beControlShape.isEmpty) {
      g.color = beControlOpaque
      g.fill(beControlShape)
    }

    // `toAlpha` with 255 keeps the Be hue but makes the outline fully opaque.
    g.color = toAlpha(beControlOpaque, 255)
    g.draw(beControlLine)
  }

  /**
   * A null component, or any component that is not a `JComponent`, is checked only against
   * `BeControlsAccessibleJPanel`, and for null that check is false.
   */
  private fun isBeControl(component: Component?): Boolean =
    when {
      component is JComponent &&
      component.getClientProperty(decryptString(686282520 + (-4925).toChar().code, -686413590 - -(-4447).toChar().code, 138625050786461L.toInt())) != null -> true
      else ->
        component is BeControlsAccessibleJPanel
    }

  private fun isLuxControl(component: Component?): Boolean =
    when {
      component is LuxFrontendPanel -> true
      else -> false
    }

  private fun isBeControlData(data: Any?): Boolean =
    data is BeControl

  /**
   * Falls back to magenta when the registry value is not a valid colour; the alpha is taken as an
   * integer from its own registry value.
   */
  private fun getColor(color: RegistryValue, alpha: RegistryValue): Color {
    val bareColor = color.asColor(JBColor.MAGENTA)!!
    return toAlpha(bareColor, alpha.asInteger())
  }

  private companion object {
    /**
     * Applied cyclically by character position (`position % 7`) in `unpack`.
     */
    private val CHUNK_MASKS = intArrayOf(47, 38, 71, 90, 94, 95, 32)

    /**
     * Indexed by the low byte of a packed string's first character, so it needs all 256 entries.
     */
    private val OFFSET_TABLE = intArrayOf(
      124, 180, 90, 75, 184, 250, 232, 185, 174, 98, 67, 66, 91, 3, 215, 136,
      112, 85, 211, 57, 162, 122, 84, 50, 21, 60, 123, 82, 56, 8, 131, 0,
      138, 104, 11, 183, 194, 113, 95, 68, 218, 62, 143, 158, 219, 229, 141, 59,
      22, 203, 151, 7, 133, 86, 45, 139, 201, 249, 61, 36, 161, 94, 196, 169,
      214, 230, 38, 110, 93, 172, 233, 145, 227, 197, 80, 224, 210, 226, 117, 102,
      87, 77, 47, 116, 23, 121, 188, 53, 202, 206, 106, 179, 5, 221, 244, 125,
      177, 34, 99, 212, 55, 255, 191, 71, 12, 88, 153, 27, 243, 40, 78, 92,
      1, 205, 248, 220, 163, 228, 52, 65, 207, 37, 134, 64, 58, 199, 111, 100,
      190, 30, 176, 146, 247, 120, 204, 109, 245, 20, 126, 39, 182, 200, 209, 16,
      101, 242, 115, 89, 223, 144, 254, 32, 222, 160, 253, 156, 13, 48, 167, 72,
      108, 157, 28, 159, 83, 187, 155, 76, 54, 195, 10, 236, 186, 14, 178, 164,
      70, 103, 128, 69, 33, 147, 18, 6, 216, 234, 17, 149, 24, 217, 148, 142,
      213, 235, 2, 181, 63, 49, 193, 73, 251, 43, 29, 51, 127, 97, 225, 132,
      74, 240, 81, 192, 171, 26, 41, 208, 15, 189, 96, 4, 135, 237, 42, 31,
      170, 79, 130, 129, 140, 246, 119, 198, 165, 107, 46, 9, 137, 173, 168, 44,
      239, 241, 154, 19, 118, 150, 166, 152, 238, 175, 35, 105, 25, 114, 231, 252
    )

    private val packedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    /**
     * Fills 15 slots; the second `unpack` call continues at the index returned by the first.
     */
    init {
      val strings = arrayOfNulls<String>(15)
      val count = unpack("", '\r'.code, 121, strings, 0)
      unpack("", '\u0011'.code, 116, strings, count)
      packedStrings = strings
      decodedStrings = arrayOfNulls(15)
    }

    // Splits length-prefixed chunks out of the data, each XOR-masked with the key.
    private fun unpack(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      // Starts at -1 because the loop increments before each read, and that same increment later
      // steps past the length character. Example: `firstLength` 3 reads characters 0 to 2, takes
      // the next length from character 3, and resumes at 4.
      var offset = -1
      while (true) {
        offset++
        val chars = data.substring(offset, offset + length).toCharArray()
        var position = 0
        do {
          // The `do`/`while` loop masks at least one character, so every chunk is expected to be
          // non-empty.
          chars[position] = (chars[position].code xor (key xor CHUNK_MASKS[position % 7])).toChar()
          position++
        }
        while (position < chars.size)
        target[count++] = String(chars).intern()
        offset += length
        // Returns the next free slot once a chunk ends at or past the end of the data.
        if (offset >= data.length) return count
        length = data[offset].code
      }
    }

    // Decodes a packed string once and caches the result.
    private fun decryptString(index: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits select the cache slot, which must fall within the 15 filled entries.
      val slot = (index xor salt xor 0x794b) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = packedStrings[slot]!!.toCharArray()
        val offset = OFFSET_TABLE[chars[0].code and 0xff]
        val mixed = seed xor salt
        // Even and odd characters get separate starting keys, taken from the low and high bytes of
        // `seed xor salt`, each reduced by the table offset and wrapped into 0..255.
        var low = (mixed and 0xff) - offset
        if (low < 0) {
          low += 256
        }
        var high = ((mixed and 0xffff) ushr 8) - offset
        if (high < 0) {
          high += 256
        }
        // After each character, its key rotates right by 3 within 8 bits and is XORed with the
        // decoded character, so each output depends on earlier characters of the same parity.
        // Example: key 0x01 rotates to 0x20 before the XOR.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor low).toChar()
            low = (((low ushr 3) or (low shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor high).toChar()
            high = (((high ushr 3) or (high shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Caching means each slot is decoded at most once, and later calls return the stored
        // interned string.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
