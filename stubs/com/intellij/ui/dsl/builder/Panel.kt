// Stand-in for the IntelliJ Platform's UI DSL Panel: rows stacked top to bottom, nested panels and button groups.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import java.awt.FlowLayout
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.ButtonGroup
import javax.swing.JLabel
import javax.swing.JPanel

class Panel internal constructor(internal val container: JPanel, internal val dialogPanel: DialogPanel) {
  internal var buttonGroup: ButtonGroup? = null
  internal var buttonsGroup: ButtonsGroup? = null
  internal var verticalGap = 0

  fun row(label: String? = null, init: Row.() -> Unit): Row {
    val rowPanel = JPanel(FlowLayout(FlowLayout.LEFT))
    rowPanel.border = BorderFactory.createEmptyBorder(verticalGap, 0, verticalGap, 0)
    if (label != null) rowPanel.add(JLabel(label))
    container.add(rowPanel)
    return Row(this, rowPanel).apply(init)
  }

  fun panel(init: Panel.() -> Unit): Panel {
    val nested = JPanel()
    nested.layout = BoxLayout(nested, BoxLayout.Y_AXIS)
    container.add(nested)
    return Panel(nested, dialogPanel).also { it.verticalGap = verticalGap }.apply(init)
  }

  /** Builds [init]'s rows with the given spacing. */
  fun customizeSpacingConfiguration(spacingConfiguration: SpacingConfiguration, init: Panel.() -> Unit) {
    val saved = verticalGap
    verticalGap = spacingConfiguration.verticalComponentGap
    init()
    verticalGap = saved
  }

  /** Radio buttons of the rows in [init] form one group, whose selection a property can be bound to. */
  fun buttonsGroup(title: String? = null, init: Panel.() -> Unit): ButtonsGroup {
    if (!title.isNullOrEmpty()) row { label(title) }
    val group = ButtonsGroup(dialogPanel)
    buttonGroup = ButtonGroup()
    buttonsGroup = group
    init()
    buttonGroup = null
    buttonsGroup = null
    return group
  }
}
