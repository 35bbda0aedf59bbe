package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.ui.dsl.listCellRenderer.LcrRow
import java.awt.Component
import javax.swing.DefaultListCellRenderer
import javax.swing.JList
import javax.swing.ListCellRenderer

/** Renders a UI DSL list row for the host's own (local) client: the row's content is laid out, then shown as a label. */
internal class BeUIDslListRowRenderer<T>(private val renderContent: LcrRow<T>.() -> Unit) : ListCellRenderer<T> {
  private val label = DefaultListCellRenderer()

  override fun getListCellRendererComponent(list: JList<out T>?, value: T, index: Int, selected: Boolean, focused: Boolean): Component {
    object : LcrRow<T> { override fun getValue(): T = value }.renderContent()
    return label.getListCellRendererComponent(list, value, index, selected, focused)
  }
}
