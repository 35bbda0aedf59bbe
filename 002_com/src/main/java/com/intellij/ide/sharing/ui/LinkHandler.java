package com.intellij.ide.sharing.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** The "details" link of the collapsible options: a click expands or collapses them. */
final class LinkHandler implements HyperlinkListener {
  private final CollapsibleOptionsPanel panel;

  LinkHandler(CollapsibleOptionsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) panel.onExpandClicked();
  }
}
