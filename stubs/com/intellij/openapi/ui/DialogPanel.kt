// Stand-in for the IntelliJ Platform's DialogPanel: a panel built with the UI DSL, whose bindings apply() writes back and
// whose input checks validateAll() runs.
package com.intellij.openapi.ui

import javax.swing.JPanel

class DialogPanel : JPanel() {
  internal val applyCallbacks = ArrayList<() -> Unit>()
  internal val validations = ArrayList<() -> ValidationInfo?>()

  /** Writes the components' values to what they are bound to. */
  fun apply() {
    applyCallbacks.forEach { it() }
  }

  /** The input checks that fail. */
  fun validateAll(): List<ValidationInfo> = validations.mapNotNull { it() }
}
