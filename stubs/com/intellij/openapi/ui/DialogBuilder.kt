// Stand-in for the IntelliJ Platform's DialogBuilder: a modal dialog of a centre panel with OK and Cancel, shown as an
// option pane. show() answers 0 for OK (after the DSL panels' input checks pass) and 1 for Cancel; without a display the
// dialog is answered Cancel.
package com.intellij.openapi.ui

import com.intellij.CommonBundle
import java.awt.Container
import java.awt.GraphicsEnvironment
import javax.swing.JComponent
import javax.swing.JOptionPane

open class DialogBuilder {
  class ActionDescriptor(var text: String) {
    fun setText(text: String): ActionDescriptor = also { this.text = text }
  }

  private var centerPanel: JComponent? = null
  private var title: String? = null
  private val okAction = ActionDescriptor(CommonBundle.getOkButtonText())
  private val cancelAction = ActionDescriptor(CommonBundle.getCancelButtonText())

  fun setCenterPanel(panel: JComponent) {
    centerPanel = panel
  }

  fun setTitle(title: String) {
    this.title = title
  }

  fun addOkAction(): ActionDescriptor = okAction

  fun addCancelAction(): ActionDescriptor = cancelAction

  fun show(): Int {
    if (GraphicsEnvironment.isHeadless()) return 1
    val options = arrayOf(okAction.text, cancelAction.text)
    while (true) {
      val choice = JOptionPane.showOptionDialog(null, centerPanel, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0])
      if (choice != 0) return 1
      val error = centerPanel?.let { dialogPanels(it) }?.flatMap { it.validateAll() }?.firstOrNull() ?: return 0
      JOptionPane.showMessageDialog(centerPanel, error.message, title, JOptionPane.ERROR_MESSAGE)
    }
  }

  private fun dialogPanels(component: Container): List<DialogPanel> =
    (if (component is DialogPanel) listOf(component) else emptyList()) +
    component.components.filterIsInstance<Container>().flatMap { dialogPanels(it) }
}
