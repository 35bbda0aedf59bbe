/*
 * Clears a text field's tooltip, which carries its error hint, on any insert, removal or attribute
 * change in its document.
 */
package com.norsarix.bridge.task;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

// Typing in the token field clears the error hint shown on it.
final class DocumentWatcher implements DocumentListener {
  private final JTextComponent field;

  /**
   * The panel argument is not kept.
   */
  DocumentWatcher(LoginPanel panel, JTextComponent field) {
    this.field = field;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    field.setToolTipText(null);
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    field.setToolTipText(null);
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    field.setToolTipText(null);
  }
}
