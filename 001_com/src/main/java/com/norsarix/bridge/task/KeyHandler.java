/*
 * Submits the token field through the sign-in panel when Enter is pressed; other keys reach only
 * the adapter's empty handlers.
 */
package com.norsarix.bridge.task;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

// Enter in the token field submits it.
final class KeyHandler extends KeyAdapter {
  private final LoginPanel panel;
  private final JTextComponent field;

  KeyHandler(LoginPanel panel, JTextComponent field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      // The key argument is always passed as zero.
      panel.submitLogin(0L, field);
    }
  }
}
