/*
 * Renders list cells in the default Swing style, but shows the item's name as the cell text
 * whenever the value is a NamedItem.
 */
package com.H.h.H.S.auth;

import com.H.h.H.dialog.NamedItem;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

class ItemCellRenderer extends DefaultListCellRenderer {
  final ListHost listHost;
  final ItemRendererOwner owner;
  ItemCellRenderer(ItemRendererOwner owner, ListHost listHost) {
    this.owner = owner;
    this.listHost = listHost;
  }

  @Override
  public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean hasFocus) {
    // The superclass sets colors, border and a default text from value, then returns this renderer
    // itself, so setText below changes the returned component.
    Component component = super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
    if (value instanceof NamedItem namedItem) {
      setText(namedItem.name());
    }
    return component;
  }
}
