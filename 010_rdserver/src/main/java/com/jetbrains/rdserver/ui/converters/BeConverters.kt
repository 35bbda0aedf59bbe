package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bedsl.dsl.horizontalGrid
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Component
import java.awt.Container
import javax.swing.AbstractButton
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.text.JTextComponent

/** Where a component is converted: some conversions keep borders or sizes only in some places. */
enum class BeConversionContext { DEFAULT, LUX, POPUP, SCROLL_PANE, TREE_GRID }

/**
 * Whose client a component is converted for; whether the model and the component follow each other's later changes;
 * where it is converted; what runs around a change the client makes, and which component (if another) takes it.
 */
data class TrackOptions(
  val session: ClientAppSession,
  val trackChanges: Boolean = true,
  val conversionContext: BeConversionContext = BeConversionContext.DEFAULT,
  val beforeModelChange: (() -> Unit)? = null,
  val afterModelChange: (() -> Unit)? = null,
  val modelChangeComponentProvider: (() -> Component?)? = null,
) {
  val modelChangeTrack: Boolean get() = trackChanges
  val componentChangeTrack: Boolean get() = trackChanges
}

/** Converts one kind of Swing component into its BeDSL model. */
interface RdConverter<T : Component> {
  fun convert(component: T, trackOptions: TrackOptions, lifetime: Lifetime): BeControl
}

/** The component as a BeDSL model: texts become labels, containers a grid of their children. */
fun Component.toBeModel(trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
  val model = when (this) {
    is JLabel -> label(text.orEmpty())
    is AbstractButton -> label(text.orEmpty())
    is JTextComponent -> label(text.orEmpty())
    is Container -> horizontalGrid { components.forEach { items.add(it.toBeModel(trackOptions, lifetime)) } }
    else -> label(toString())
  }
  model.enabled.set(isEnabled)
  model.tooltip.set((this as? JComponent)?.toolTipText.orEmpty())
  return model
}
