package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bedsl.dsl.horizontalGrid
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.AbstractButton
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.text.JTextComponent

/** Where a component is converted: some conversions keep borders or sizes only in some places. */
enum class BeConversionContext { DEFAULT, LUX, POPUP, SCROLL_PANE, TREE_GRID }

/** Whose client a component is converted for, whether the model follows later changes, and where it is converted. */
data class TrackOptions(
  val session: ClientAppSession,
  val trackChanges: Boolean = true,
  val conversionContext: BeConversionContext = BeConversionContext.DEFAULT,
)

/** The component as a BeDSL model: texts become labels, containers a grid of their children. */
fun JComponent.toBeModel(trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
  val model = when (this) {
    is JLabel -> label(text.orEmpty())
    is AbstractButton -> label(text.orEmpty())
    is JTextComponent -> label(text.orEmpty())
    else -> horizontalGrid {
      components.filterIsInstance<JComponent>().forEach { items.add(it.toBeModel(trackOptions, lifetime)) }
    }
  }
  model.enabled.set(isEnabled)
  model.tooltip.set(toolTipText.orEmpty())
  return model
}
