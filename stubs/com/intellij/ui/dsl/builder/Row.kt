// Stand-in for the IntelliJ Platform's UI DSL Row: components laid out left to right.
package com.intellij.ui.dsl.builder

import java.awt.Color
import java.awt.event.ActionEvent
import javax.swing.BorderFactory
import javax.swing.Icon
import javax.swing.JButton
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JRadioButton
import com.intellij.openapi.ui.TextFieldWithBrowseButton

class Row internal constructor(private val panel: Panel, private val rowPanel: JPanel) {
  private fun <T : JComponent> cell(component: T): Cell<T> {
    rowPanel.add(component)
    return Cell(component, panel.dialogPanel)
  }

  fun label(text: String): Cell<JLabel> = cell(JLabel(text))

  /** A comment: smaller, greyed text. */
  fun comment(text: String): Cell<JLabel> = cell(JLabel(text).apply { foreground = Color.GRAY })

  fun icon(icon: Icon): Cell<JLabel> = cell(JLabel(icon))

  /** A radio button of the enclosing buttons group, standing for [value]. */
  fun radioButton(text: String, value: Any? = null): Cell<JRadioButton> {
    val button = JRadioButton(text)
    panel.buttonGroup?.add(button)
    panel.buttonsGroup?.add(button, value)
    return cell(button)
  }

  fun textFieldWithBrowseButton(browseDialogTitle: String? = null): Cell<TextFieldWithBrowseButton> =
    cell(TextFieldWithBrowseButton(browseDialogTitle))

  fun <T> comboBox(items: Collection<T>): Cell<JComboBox<T>> {
    val comboBox = JComboBox<T>()
    items.forEach { comboBox.addItem(it) }
    return cell(comboBox)
  }

  /** A link-styled button that runs [action]. */
  fun link(text: String, action: (ActionEvent) -> Unit): Cell<JButton> {
    // A plain blue button stands in for the platform's ActionLink, which the real method's cell
    // holds.
    val button = JButton(text).apply { isBorderPainted = false; isContentAreaFilled = false; foreground = Color.BLUE }
    button.addActionListener { action(it) }
    return cell(button)
  }

  fun topGap(topGap: TopGap): Row {
    // Replaces the whole row border, so the row's vertical spacing is lost; the platform's topGap
    // only adds space above the row.
    rowPanel.border = BorderFactory.createEmptyBorder(topGap.pixels, 0, 0, 0)
    return this
  }
}
