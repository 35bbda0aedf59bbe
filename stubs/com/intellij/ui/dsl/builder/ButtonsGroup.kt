// Stand-in for the IntelliJ Platform's UI DSL ButtonsGroup: radio buttons whose selection is bound to a property.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.JRadioButton

class ButtonsGroup internal constructor(private val dialogPanel: DialogPanel) {
  private val buttons = ArrayList<Pair<JRadioButton, Any?>>()

  internal fun add(button: JRadioButton, value: Any?) {
    buttons += button to value
  }

  /** Selects the button of the property's value now, and writes the selected button's value on apply. */
  fun <T> bind(prop: MutableProperty<T>, type: Class<T>) {
    val current = prop.get()
    buttons.firstOrNull { it.second == current }?.first?.isSelected = true
    dialogPanel.applyCallbacks += {
      buttons.firstOrNull { it.first.isSelected }?.let { prop.set(type.cast(it.second)) }
    }
  }
}
