package com.intellij.cwm.plugin.common.control.following

import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import javax.swing.JComponent
import javax.swing.JLayeredPane

// Keeps the state pane and the frame on the component as it moves or is resized.
internal class StatePaneControllerStartListenerClosure2x1x1x1x1(
  private val controller: StatePaneController,
  private val component: JComponent,
  private val layeredPane: JLayeredPane,
  private val pane: JComponent,
) : ComponentAdapter() {
  override fun componentResized(e: ComponentEvent) = update()

  override fun componentMoved(e: ComponentEvent) = update()

  private fun update() {
    controller.updatePaneBounds(component, layeredPane, pane)
    controller.updateBorderBounds(component, layeredPane)
  }
}
