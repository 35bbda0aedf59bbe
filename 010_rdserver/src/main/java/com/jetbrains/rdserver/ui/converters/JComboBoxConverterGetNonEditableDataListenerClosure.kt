/*
 * Listens to a combo box's list model and copies its items and selection into the client's model.
 * Every add, remove or change event, whatever interval it covers, triggers one full rebuild. Each
 * rebuild runs later on the UI thread through `invokeLater`.
 */
package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComboBox
import javax.swing.event.ListDataEvent
import javax.swing.event.ListDataListener

/** Keeps a non-editable combo box's model in step with the items and the selection of its component. */
internal class JComboBoxConverterGetNonEditableDataListenerClosure<T>(
  private val model: BeComboBox,
  private val converter: JComboBoxConverter<T>,
  private val component: JComboBox<T>,
  private val trackOptions: TrackOptions,
  private val lifetime: Lifetime,
) : ListDataListener {
  override fun intervalAdded(e: ListDataEvent) = update()

  override fun intervalRemoved(e: ListDataEvent) = update()

  override fun contentsChanged(e: ListDataEvent) = update()

  private fun update() = ApplicationManager.getApplication().invokeLater {
    // The lifetime can end between posting the update and running it; a dead lifetime skips the
    // rebuild.
    if (!lifetime.isAlive) return@invokeLater
    val items = converter.convertNonEditableItems(component, trackOptions, lifetime)
    // Clearing and then adding all items replaces the whole list rather than applying the event's
    // interval.
    model.values.clear()
    model.values.addAll(items)
    model.selectedIndex.set(component.selectedIndex)
  }
}
