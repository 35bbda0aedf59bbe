// Stand-in for the IntelliJ Platform's UI DSL Cell: one component of a row, with its gaps, bindings and input checks.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.ValidationInfo
import java.awt.Dimension
import javax.swing.AbstractButton
import javax.swing.BorderFactory
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener

class Cell<T : JComponent> internal constructor(val component: T, private val dialogPanel: DialogPanel) {
  fun gap(rightGap: RightGap): Cell<T> = also {
    component.border = BorderFactory.createCompoundBorder(component.border, BorderFactory.createEmptyBorder(0, 0, 0, rightGap.pixels))
  }

  fun align(horizontal: AlignX): Cell<T> = also {
    if (horizontal == AlignX.FILL) component.maximumSize = Dimension(Int.MAX_VALUE, component.preferredSize.height)
  }

  fun applyToComponent(task: T.() -> Unit): Cell<T> = also { component.task() }

  /** Calls [listener] whenever the text of a text field cell changes. */
  fun onChanged(listener: (T) -> Unit): Cell<T> = also {
    (component as TextFieldWithBrowseButton).textField.document.addDocumentListener(object : DocumentListener {
      override fun insertUpdate(e: DocumentEvent) = listener(component)
      override fun removeUpdate(e: DocumentEvent) = listener(component)
      override fun changedUpdate(e: DocumentEvent) = listener(component)
    })
  }

  /** An input check run when the dialog is accepted. */
  fun validationOnApply(callback: (T) -> ValidationInfo?): Cell<T> = also {
    dialogPanel.validations += { callback(component) }
  }

  /** Shows the property's text now and writes the field's text to it on apply. */
  fun bindText(prop: MutableProperty<String>): Cell<T> = also {
    val field = component as TextFieldWithBrowseButton
    field.text = prop.get()
    dialogPanel.applyCallbacks += { prop.set(field.text) }
  }

  /** Selects the property's item now and writes the selected item to it on apply. */
  @Suppress("UNCHECKED_CAST")
  fun <V> bindItem(prop: MutableProperty<V?>): Cell<T> = also {
    val comboBox = component as JComboBox<*>
    comboBox.selectedItem = prop.get()
    dialogPanel.applyCallbacks += { prop.set(comboBox.selectedItem as V?) }
  }

  fun selected(value: Boolean): Cell<T> = also { (component as AbstractButton).isSelected = value }
}
