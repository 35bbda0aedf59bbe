// Stand-in for the IntelliJ Platform's DefaultUiDslRendererProvider: renders each list row as a label with its value.
package com.intellij.ui.dsl.listCellRenderer.impl

import com.intellij.ui.dsl.listCellRenderer.LcrRow
import javax.swing.DefaultListCellRenderer
import javax.swing.ListCellRenderer

open class DefaultUiDslRendererProvider {
  open fun <T> getLcrRenderer(renderContent: LcrRow<T>.() -> Unit): ListCellRenderer<T> {
    val label = DefaultListCellRenderer()
    return ListCellRenderer { list, value, index, selected, focused ->
      object : LcrRow<T> { override fun getValue(): T = value }.renderContent()
      label.getListCellRendererComponent(list, value, index, selected, focused)
    }
  }
}
