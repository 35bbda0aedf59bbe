/*
 * Updates the list's borders to match the component this listens to. When it is shown, the top and
 * bottom separators appear and the viewport gets the stored border. When it is hidden, both
 * separators hide and the border is cleared.
 */
package com.intellij.ide.J.S.H;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.Border;

/** Keeps the licence list's separators and borders in step with its vertical scroll bar, as {@link K} sets them up. */
final class C extends ComponentAdapter {
  private final K panel;
  private final JSeparator top;
  private final JSeparator bottom;
  private final JScrollPane pane;
  private final Border viewBorder;
  private final JComponent buttons;

  C(K panel, JSeparator top, JSeparator bottom, JScrollPane pane, Border viewBorder, JComponent buttons) {
    this.panel = panel;
    this.top = top;
    this.bottom = bottom;
    this.pane = pane;
    this.viewBorder = viewBorder;
    this.buttons = buttons;
  }

  @Override
  public void componentShown(ComponentEvent e) {
    update(true);
  }

  @Override
  public void componentHidden(ComponentEvent e) {
    update(false);
  }

  /**
   * The same path serves both events, so the separators and the border stay in step.
   */
  private void update(boolean scrolling) {
    top.setVisible(scrolling);
    bottom.setVisible(scrolling);
    pane.setViewportBorder(scrolling ? viewBorder : null);
    // Revalidate, then repaint, so the layout change and the border change show together.
    panel.revalidate();
    panel.repaint();
  }
}
