/*
 * Each click on the details link flips a shared expanded flag, shows or hides the details pane to
 * match, and lays the enclosing panel out again.
 */
package com.intellij.ide.dialogs;

import java.util.concurrent.atomic.AtomicBoolean;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** The "details" link of the subscription-tips panel: a click shows or hides the details. */
final class DetailsLinkListener implements HyperlinkListener {
  private final JComponent panel;
  private final AtomicBoolean expanded;
  private final JEditorPane details;

  DetailsLinkListener(JComponent panel, AtomicBoolean expanded, JEditorPane details) {
    this.panel = panel;
    this.expanded = expanded;
    this.details = details;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    // Hover enter and exit events reach this listener too, so only a click may toggle the details.
    if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) return;
    expanded.set(!expanded.get());
    details.setVisible(expanded.get());
    // Without revalidate the panel keeps its old layout and the pane's change in size would not
    // show.
    panel.revalidate();
  }
}
