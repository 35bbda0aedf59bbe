// Stand-in for the IntelliJ Platform's ColoredTableCellRenderer: a table cell drawn as text fragments, each with its attributes.
package com.intellij.ui;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import java.awt.Component;

public abstract class ColoredTableCellRenderer extends DefaultTableCellRenderer {
  private final StringBuilder text = new StringBuilder();

  protected abstract void customizeCellRenderer(JTable table, Object value, boolean selected, boolean hasFocus, int row, int column);

  public final void append(String fragment, SimpleTextAttributes attributes) {
    text.append(fragment);
    // Unlike the platform class, which styles each fragment, the last colour here tints all text.
    if (attributes.fgColor != null) setForeground(attributes.fgColor);
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, null, selected, hasFocus, row, column);
    text.setLength(0);
    customizeCellRenderer(table, value, selected, hasFocus, row, column);
    setText(text.toString());
    return this;
  }
}
