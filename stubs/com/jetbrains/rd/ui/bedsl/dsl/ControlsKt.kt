// Stand-in for BeDSL's combo box and control decorations: only the members this project calls.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeBorder
import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import java.awt.Dimension

/** A combo box of the values shown by [presentation], [selected] chosen; [onSelected] hears of each value the user picks. */
@Suppress("UNUSED_PARAMETER")
fun <T> combobox(lifetime: Lifetime, values: List<T>, selected: T, tooltip: String, onSelected: (T) -> Unit, presentation: (T) -> BeControl): BeComboBox {
  val box = BeComboBox(values.map(presentation))
  box.tooltip.set(tooltip)
  box.selectedIndex.set(values.indexOf(selected))
  box.selectedIndex.change.advise(lifetime) { index -> values.getOrNull(index)?.let(onSelected) }
  return box
}

/** A combo box editing the property, its values shown by [presentation]. */
fun <T> combobox(selected: IProperty<T>, lifetime: Lifetime, values: List<T>, presentation: (T) -> BeControl): BeComboBox {
  val box = BeComboBox(values.map(presentation))
  box.selectedIndex.set(values.indexOf(selected.value))
  box.selectedIndex.change.advise(lifetime) { index -> values.getOrNull(index)?.let { selected.set(it) } }
  selected.change.advise(lifetime) { box.selectedIndex.set(values.indexOf(it)) }
  return box
}

fun <T : BeControl> T.withBorder(border: BeBorder): T = apply { this.border = border }

fun <T : BeControl> T.withPreferredSize(width: Int, height: Int): T = apply { preferredSize = Dimension(width, height) }

fun <T : BeControl> T.withMaxSize(width: Int, height: Int = 0): T = apply { maxSize = Dimension(width, height) }

fun <T : BeControl> T.withMinSize(width: Int, height: Int = 0): T = apply { minSize = Dimension(width, height) }
